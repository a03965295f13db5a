/*
 * Two outcomes of an SMS code check, posted as BaseViewState subtypes.
 */
package kz.dorvovik.topup.presentation.viewmodel.viewstate

import kz.dorvovik.presentation.platform.BaseViewState

sealed class SmsVs : BaseViewState() {
    class SmsCheckSuccess : SmsVs()
    class SmsCheckFailed : SmsVs()
}
