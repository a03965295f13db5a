/*
 * A sealed set of three view states (error, not implemented and success), none of which carries
 * data.
 */
package kz.dorvovik.visaAliasImpl.viewModel.state

import kz.dorvovik.presentation.platform.BaseViewState

sealed class VisaAliasVS : BaseViewState() {
    class VisaAliasError : VisaAliasVS()
    class NotImplemented : VisaAliasVS()
    class VisaAliasSuccess : VisaAliasVS()
}
