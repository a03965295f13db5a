/*
 * Looks up Visa alias data for a given alias through the interactor and exposes the result to
 * observers through visaAliasData, handing the call to a base class task helper under a fixed tag.
 */
package kz.dorvovik.card.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.visaAliasApi.network.interactor.VisaAliasInteractor
import kz.dorvovik.visaAliasApi.network.model.VisaAliasAttach

class CardVisaAliasViewModel(
    val visaAliasInteractor: VisaAliasInteractor
): BaseViewModel() {

    val visaAliasData = MutableLiveData<VisaAliasAttach>()

    fun loadVisaAlias(alias: String) {
        assignLiveDataValueByTask(
            TAG_GET_DATA_VISA_ALIAS,
            visaAliasData
        ) {
            visaAliasInteractor.getVisaAlias(alias)
        }
    }



    companion object {

        /**
         * Tag passed to the base helper with every alias lookup task.
         */
        private const val TAG_GET_DATA_VISA_ALIAS: String = "getDataVisaAlias"

    }

}
