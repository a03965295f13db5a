/*
 * Holds one UserFieldEntity and the optional callback. setUserField stores the entity, lets the
 * subclass draw it, then shows any pending label once. validate walks the field's rules in list
 * order and reports the first failure through showMessage, which logs at warn level and creates a
 * snackbar.
 */
package kz.dorvovik.payments.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kz.dorvovik.common.entities.common.LocalizedMessageEntity
import kz.dorvovik.payments.data.api.network.dto.response.merchant.MerchantFieldValidationType
import kz.dorvovik.payments.domain.entity.UserFieldEntity
import kz.dorvovik.payments.presentation.adapters.FieldsCallback
import kz.dorvovik.payments.presentation.viewmodel.state.FieldState
import kz.dorvovik.presentation.extensions.isNotNullOrBlank
import kz.dorvovik.presentation.widget.SimplySnackbar
import timber.log.Timber

/**
 * Base for a view bound to one UserFieldEntity; subclasses render it in bindField and check it
 * against the field's rules in validate.
 */
abstract class BaseMerchantFieldWidget(
    context: Context,
    attributes: AttributeSet?,
    defStyleAttr: Int,
) : FrameLayout(context, attributes, defStyleAttr) {

    internal var userField: UserFieldEntity? = null
    var callback: FieldsCallback? = null

    abstract fun bindField()

    open fun showMessage(message: LocalizedMessageEntity) {
        Timber.w(message.getText)
        SimplySnackbar.create(rootView, message.getText, 0)
    }

    // Returns Error on the first failed validation rule, showing that rule's message
    open fun validate(): FieldState {
        // No bound field, or a field with no validations, counts as passing.
        val uf = userField ?: return FieldState.Validate
        val validations = uf.field?.validations ?: return FieldState.Validate
        for (validation in validations) {
            val params = validation.params
            val message = validation.message
            val value = userField?.value
            val state = when (validation.type) {
                MerchantFieldValidationType.VT_EMPTY -> {
                    // This rule fails only when required is true. A value of "   " counts as
                    // empty, because isNullOrBlank treats whitespace as blank.
                    if (params?.required == true && value.isNullOrBlank()) {
                        message?.let { showMessage(it) }
                        FieldState.Error
                    } else {
                        FieldState.Validate
                    }
                }

                MerchantFieldValidationType.VT_LENGTH -> {
                    val maxLength = params?.maxLength
                    // The length must equal maxLength exactly. With maxLength 12, an 11-character
                    // value fails, and so does a null value, since null differs from 12.
                    if (maxLength != null && value?.length != maxLength) {
                        message?.let { showMessage(it) }
                        FieldState.Error
                    } else {
                        FieldState.Validate
                    }
                }

                MerchantFieldValidationType.VT_LENGTH_RANGE -> {
                    val maxValue = params?.maxValue
                    val minValue = params?.minValue
                    val length = value?.length?.toDouble()
                    // The bounds are inclusive: with min 3 and max 5, lengths 3 to 5 pass. A null
                    // value or a missing bound skips the check.
                    if (maxValue != null && minValue != null && length != null &&
                        (length < minValue || length > maxValue)
                    ) {
                        message?.let { showMessage(it) }
                        FieldState.Error
                    } else {
                        FieldState.Validate
                    }
                }

                MerchantFieldValidationType.VT_REGEX -> {
                    val pattern = params?.pattern
                    // Blank values and blank patterns pass. containsMatchIn accepts a match
                    // anywhere, so "\d" accepts "a1b" unless the pattern is anchored with ^ and $.
                    // An invalid pattern makes toRegex throw out of validate.
                    if (pattern != null && pattern.isNotNullOrBlank() && value != null && value.isNotNullOrBlank() &&
                        !pattern.toRegex().containsMatchIn(value)
                    ) {
                        message?.let { showMessage(it) }
                        FieldState.Error
                    } else {
                        FieldState.Validate
                    }
                }

                MerchantFieldValidationType.VT_RANGE -> {
                    val maxValue = params?.maxValue
                    val minValue = params?.minValue
                    // Non-numeric text gives null and passes. With min 1 and max 5, "7" fails and
                    // "5" passes.
                    val v = value?.toDoubleOrNull()
                    if (maxValue != null && minValue != null && v != null && (v < minValue || v > maxValue)) {
                        message?.let { showMessage(it) }
                        FieldState.Error
                    } else {
                        FieldState.Validate
                    }
                }

                // A rule with no type is ignored.
                null -> FieldState.Validate
            }
            if (state == FieldState.Error) return FieldState.Error
        }
        return FieldState.Validate
    }

    /**
     * bindField runs while the label is still set. The label is then cleared, so binding the same
     * entity again does not show it a second time.
     */
    fun setUserField(userField: UserFieldEntity) {
        this.userField = userField
        bindField()
        userField.label?.let {
            showMessage(it)
            userField.label = null
        }
    }
}
