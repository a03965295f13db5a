/*
 * Runs get, post, put and delete alias requests for one card through VisaAliasInteractor, using
 * the UID held in cardUid. Each request goes through assignLiveDataValueByTask under its own task
 * name and writes into attachLiveData, so observers of that one field see the outcome of every
 * operation. Call getData first, because it is the only method that sets cardUid.
 */
package kz.dorvovik.visaAliasImpl.viewModel

import androidx.lifecycle.MutableLiveData
import kz.dorvovik.network.user.UserRepository
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.visaAliasApi.network.interactor.VisaAliasInteractor
import kz.dorvovik.visaAliasApi.network.model.VisaAliasAttach
import kz.dorvovik.visaAliasImpl.viewModel.state.VisaAliasVS

class VisaAliasViewModel(
    private val interactor: VisaAliasInteractor,
    val userRepository: UserRepository,
) : BaseViewModel() {

    val cardUid = MutableLiveData<String>()
    val statusLiveData = MutableLiveData<String>()

    val attachLiveData = MutableLiveData<VisaAliasAttach?>()

    val resultLiveData = MutableLiveData<Any>()

    fun deleteData() {
        // If getData has not run, the UID is null and the call returns without doing anything.
        val uid = cardUid.value ?: return
        assignLiveDataValueByTask("deleteDataVisaAlias", attachLiveData) {
            interactor.deleteVisaAlias(cardUid = uid)
        }
    }

    fun postData() {
        val uid = cardUid.value ?: return
        assignLiveDataValueByTask("postDataVisaAlias", attachLiveData) {
            interactor.postVisaAlias(cardUid = uid)
        }
    }

    fun getData(cardUID: String) {
        cardUid.value = cardUID
        cardUid.value?.let {
            assignLiveDataValueByTask("getDataVisaAlias", attachLiveData) {
                interactor.getVisaAlias(cardUid = it)
            }
        }
    }

    fun putData(accept: Boolean) {
        cardUid.value?.let {
            assignLiveDataValueByTask("putDataVisaAlias", attachLiveData) {
                // The accept argument goes to the interactor as the isDefault flag.
                interactor.putVisaAlias(cardUid = it, isDefault = accept)
            }
        }
    }
}
