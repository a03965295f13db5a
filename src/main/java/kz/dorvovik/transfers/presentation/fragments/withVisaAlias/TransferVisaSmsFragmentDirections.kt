/*
 * Describes the navigation action from the SMS step to the finish screen. It carries a result
 * flag, the amount text and the phone number.
 */
package kz.dorvovik.transfers.presentation.fragments.withVisaAlias

import android.os.Bundle
import androidx.navigation.NavDirections
import kz.dorvovik.transfers.R

class TransferVisaSmsFragmentDirections private constructor() {
    data class ActionTransferVisaSmsFragmentToTransferFinishFragment(
        val result: Boolean = true,
        val sum: String?,
        val phone: String?
    ) : NavDirections {

        override val actionId: Int = R.id.action_transferVisaSmsFragment_to_transferFinishFragment

        /**
         * A new Bundle is built on each access, so later reads reflect the data class values. A
         * null sum or phone is stored as a null string entry.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("result", this.result)
            result.putString("sum", this.sum)
            result.putString("phone", this.phone)
            return result
        }
    }

    companion object {
        /**
         * The factory leaves result at its default of true.
         */
        fun actionTransferVisaSmsFragmentToTransferFinishFragment(sum: String?, phone: String?):
            NavDirections = ActionTransferVisaSmsFragmentToTransferFinishFragment(sum = sum, phone = phone)
    }
}
