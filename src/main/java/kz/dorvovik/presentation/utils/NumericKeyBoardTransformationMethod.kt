/*
 * Password transformation that returns the text unchanged, so characters stay visible and are not
 * masked.
 */
package kz.dorvovik.presentation.utils

import android.text.method.PasswordTransformationMethod
import android.view.View

class NumericKeyBoardTransformationMethod : PasswordTransformationMethod() {
    override fun getTransformation(source: CharSequence, view: View?): CharSequence {
        return source
    }
}
