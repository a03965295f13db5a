/*
 * Defines the single navigation action to the code word result screen, with its action id and its
 * two string arguments.
 */
package kz.dorvovik.code_word.presentation.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import kz.dorvovik.code_word.R

class AddCodeWordOtpFragmentDirections private constructor() {
    data class ActionAddCodeWordOtpFragmentToCodeWordResultFragment(
        val argResult: String,
        val argPageFrom: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_addCodeWordOtpFragment_to_codeWordResultFragment

        override val arguments: Bundle
            get() {
                // The getter builds a new `Bundle` on every read.
                val result = Bundle()
                result.putString("arg_result", this.argResult)
                result.putString("arg_page_from", this.argPageFrom)
                return result
            }
    }

    companion object {
    }
}
