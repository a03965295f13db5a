/*
 * The two success states a screen can observe: a navigation Uri after adding, or a confirmation
 * result string.
 */
package kz.dorvovik.code_word.presentation.viewmodel

import android.net.Uri
import kz.dorvovik.presentation.platform.BaseViewState

sealed class CodeWordVS : BaseViewState() {
    class AddCodeWordSuccess(val uri: Uri) : CodeWordVS()
    class ConfirmCodeWordSuccess(val success: String) : CodeWordVS()
}
