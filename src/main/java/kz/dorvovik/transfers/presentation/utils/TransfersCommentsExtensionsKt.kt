@file:JvmName("TransfersCommentsExtensionsKt")

package kz.dorvovik.transfers.presentation.utils

import android.widget.EditText
import androidx.core.widget.doAfterTextChanged

import kz.dorvovik.transfers.presentation.databinding.FragmentTransferBinding

// Shows the error text on the comment field once the entered text reaches maxLength.
fun EditText.initCommentField(maxLength: Int, errorText: String, binding: FragmentTransferBinding) {
    // Runs after every edit, so dropping below maxLength clears the error again.
    doAfterTextChanged { s ->
        val length = s.toString().length
        if (length >= maxLength) {
            // The error is set on binding.firstEditText, not on the receiver EditText, whatever
            // field this listener is attached to.
            binding.firstEditText.setError(true)
            binding.firstEditText.setErrorText(errorText)
        } else binding.firstEditText.setError(false)
    }
}
