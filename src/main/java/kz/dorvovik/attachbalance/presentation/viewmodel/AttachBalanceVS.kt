/*
 * Sealed view states reporting outcomes of balance attach and detach requests; the request
 * outcomes each carry a Uri.
 */
package kz.dorvovik.attachbalance.presentation.viewmodel

import android.net.Uri

import kz.dorvovik.presentation.platform.BaseViewState

sealed class AttachBalanceVS : BaseViewState() {
    class RequestAttachBalanceSuccess(val uri: Uri) : AttachBalanceVS()

    /**
     * The private constructor leaves one shared instance, since this state carries no data.
     */
    class ConfirmAttachBalanceSuccess private constructor() : AttachBalanceVS() {
        companion object {
            @JvmField
            val instance = ConfirmAttachBalanceSuccess()
        }
    }

    class RequestDetachBalanceSuccess(val uri: Uri) : AttachBalanceVS()
}
