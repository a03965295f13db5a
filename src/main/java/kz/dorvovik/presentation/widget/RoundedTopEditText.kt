/*
 * Wraps a Material text input in a frame whose inflated layout supplies the input field, an end
 * icon and an error label, and configures them from XML attributes at construction. Callers then
 * drive the error state through setError and setErrorText and reach the inner views through
 * getters. Children's saved state is kept inside this view's own SavedState instead of the
 * window-wide container, so it travels with this view and is restored only to its own children.
 */
package kz.dorvovik.presentation.widget

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import kz.dorvovik.presentation.extensions.getRootContext
import kz.galritro.verilive.sdk.R

open class RoundedTopEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val layout: TextInputLayout
    private val textField: TextInputEditText
    private val endIcon: IconView
    private val errorText: MaterialTextView

    init {
        // inflate attaches the layout to this frame and returns the frame itself, so the lookups
        // below search the freshly inflated children.
        val layout = inflate(context, R.layout.layout_edit_text, this) as ViewGroup

        this.layout = layout.findViewById(R.id.layout)
        this.textField = layout.findViewById(R.id.text_field)
        this.endIcon = layout.findViewById(R.id.end_icon)
        this.errorText = layout.findViewById(R.id.error_text)

        // Without attributes, as with construction from code, the inflated layout's defaults stay
        // untouched.
        if (attrs != null) {
            val a = getContext().obtainStyledAttributes(
                attrs,
                kz.dorvovik.presentation.R.styleable.fourthAttrIds
            )
            try {
                a.getString(7)?.let {
                    setHintText(it)
                }
                // Index 2 defaults to true, so the field is enabled unless the attribute is
                // explicitly false; a disabled field also gets grey text and the disabled
                // background.
                this.textField.isEnabled =
                    a.getBoolean(2, true)

                if (this.textField.isEnabled.not()) {
                    this.textField.setTextColor(
                        ContextCompat.getColor(
                            getContext(),
                            R.color.primaryGrey
                        )
                    )
                    this.textField.background = ContextCompat.getDrawable(
                        getContext(),
                        R.drawable.edit_text_bg_disabled
                    )
                }

                a.getString(1)?.let {
                    errorText.text = it
                }

                a.getString(3)?.let {
                    textField.setText(it)
                }

                // Only the exact string textPassword switches to masked text input; any other
                // value keeps the inflated input type.
                if (a.getString(4) == "textPassword") {
                    textField.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }

                // A zero dimension counts as unset and keeps the layout height; otherwise pixels
                // are truncated, e.g. 48.7 becomes 48.
                a.getDimension(0, 0f)
                    .takeIf { it != 0f }
                    ?.let {
                        this.textField.layoutParams.height = it.toInt()
                    }

                // The length filter is appended to the existing filters rather than replacing
                // them; e.g. 10 limits the field to 10 characters, while 0 or a negative value
                // adds nothing.
                a.getInteger(5, 0)
                    .takeIf { it > 0 }
                    ?.let {
                        var curFilters: Array<InputFilter> = textField.filters
                        curFilters += InputFilter.LengthFilter(it)
                        textField.filters = curFilters
                    }
            } finally {
                // Recycling in finally returns the TypedArray even when a read throws.
                a.recycle()
            }
        }
    }

    /**
     * Only this view's own state goes through the shared container; children are handled through
     * SavedState below, so inflated children with the same IDs in several instances do not
     * overwrite each other.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) =
        dispatchThawSelfOnly(container)

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) =
        dispatchFreezeSelfOnly(container)

    override fun onRestoreInstanceState(state: Parcelable) {
        // A state that is not a SavedState goes straight to the superclass and no children are
        // restored.
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            val ss = state.viewState
            if (ss != null) {
                for (child in children) {
                    child.restoreHierarchyState(ss)
                }
            }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Each child writes its hierarchy state into a private array keyed by its own IDs, which
        // is parcelled with this view's state.
        val state = SavedState(super.onSaveInstanceState())
        val ss = SparseArray<Parcelable>()
        for (child in children) {
            child.saveHierarchyState(ss)
        }
        state.viewState = ss

        return state
    }

    /**
     * Both branches replace the background, so this also overwrites the disabled background set
     * during construction.
     */
    fun setError(isError: Boolean) {
        if (isError) {
            errorText.visibility = View.VISIBLE
            textField.background = ContextCompat.getDrawable(
                getRootContext(),
                R.drawable.edit_text_bg_error
            )
        } else {
            errorText.visibility = View.GONE
            textField.background = ContextCompat.getDrawable(
                getRootContext(),
                R.drawable.edit_text_bg_active
            )
        }
    }

    /**
     * Setting the text always switches the field into the error state.
     */
    fun setErrorText(text: String) {
        this.errorText.text = text
        setError(true)
    }

    fun setHintText(text: String) {
        this.layout.setHint(text)
    }

    fun setErrorText(@StringRes textResource: Int) {
        val errorText = resources.getString(textResource)
        setErrorText(errorText)
    }

    fun getEndIcon(): IconView = endIcon
    fun getLayout(): TextInputLayout = layout

    open fun getText(): String = textField.text.toString()
    fun getTextField(): TextInputEditText = textField

    class SavedState : BaseSavedState {

        var viewState: SparseArray<Parcelable>? = null

        constructor(parcelable: Parcelable?) : super(parcelable)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeSparseArray(viewState as SparseArray<Any>)
        }

        constructor(source: Parcel) : super(source) {
            // Uses this class's class loader so the children's Parcelable states can be recreated.
            viewState = source.readSparseArray(this::class.java.classLoader)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source)
                }

                override fun newArray(size: Int): kotlin.Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
