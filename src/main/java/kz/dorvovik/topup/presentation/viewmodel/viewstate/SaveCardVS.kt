/*
 * States the save-card screen reacts to, all subtypes of BaseViewState.
 */
package kz.dorvovik.topup.presentation.viewmodel.viewstate

import kz.dorvovik.presentation.platform.BaseViewState

sealed class SaveCardVS : BaseViewState() {
    class AdapterDataUpdated(val dataList: java.util.ArrayList<*>) : SaveCardVS()
    class AlreadySavedCard() : SaveCardVS()
    object SavedCard : SaveCardVS()
    object AddNewCard : SaveCardVS()
    object EditCard : SaveCardVS()
    /**
     * pan and merchantIcon are nullable, so consumers must handle an unknown card number or
     * network.
     */
    data class BankInfoReceived(
        val image: String,
        val name: String,
        val pan: String?,
        val merchantIcon: MerchantType?
    ) :
        SaveCardVS()

    data class EnableButton(val enable: Boolean) : SaveCardVS()
}
