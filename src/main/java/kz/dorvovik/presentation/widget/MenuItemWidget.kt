/*
 * A list-row view that reads its XML attributes once, during construction, to set up an optional
 * card background, a left icon, a right icon, a title, a description and a count label.
 * Afterwards, callers change individual child views through setters that mostly write straight to
 * the binding. The private fields only hold what was read from attributes. The exception is the
 * drawable overload of setItemIconDrawable, which also updates iconDrawable. Card colour, radius
 * and elevation are applied only at construction, and only when isContainerVisible was true.
 */
package kz.dorvovik.presentation.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kz.dorvovik.presentation.R
import kz.dorvovik.presentation.databinding.WidgetMenuItemBinding
import kz.dorvovik.presentation.extensions.getRootContext
import kz.dorvovik.presentation.extensions.loadImage

@SuppressLint("ResourceAsColor")
class  MenuItemWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding by viewBinding<WidgetMenuItemBinding>(CreateMethod.INFLATE)

    /**
     * Corner radius in dp, turned into pixels in init. For example, the default 24 at density 2.0
     * gives 24 * 2.0 + 0.5 = 48.5.
     */
    private var cornerRadius: Float = DEFAULT_CORNER_RADIUS

    private var iconDrawable: Drawable? = null
    private var title: String? = null
    private var description: String? = null

    private var showRightImage = false
    private var rightIconDrawable: Drawable? = null

    private var useCard = false
    @ColorRes
    private var cardColorRes: Int? = null

    private var showCountLabel: Boolean = false


    /**
     * Attributes are read only when attrs is non-null; otherwise every field keeps its declared
     * default.
     */
    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.secondAttrIds)
            try {
                iconDrawable = typedArray.getDrawable(R.styleable.secondAttrIds_iconSrc)
                title = typedArray.getString(R.styleable.secondAttrIds_titleText)
                description = typedArray.getString(R.styleable.secondAttrIds_descriptionText)
                showRightImage = typedArray.getBoolean(R.styleable.secondAttrIds_rightImageVisible, false)
                rightIconDrawable = typedArray.getDrawable(R.styleable.secondAttrIds_rightIconSrc)
                useCard = typedArray.getBoolean(R.styleable.secondAttrIds_isContainerVisible, false)
                cornerRadius = typedArray.getFloat(R.styleable.secondAttrIds_containerCornerRadius, DEFAULT_CORNER_RADIUS)
                cardColorRes = typedArray.getResourceId(R.styleable.secondAttrIds_containerColor, R.color.paleLightBlue06)
                showCountLabel = typedArray.getBoolean(R.styleable.secondAttrIds_countLabelVisible, false)
            } finally {
                // Recycling in finally returns the TypedArray even if one of the reads throws.
                typedArray.recycle()
            }
        }

        // Without isContainerVisible, the card keeps the colour, radius and elevation from its
        // layout.
        if (useCard) {
            binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, cardColorRes ?: R.color.paleLightBlue06))
            // Density comes from the system display metrics rather than this view's context.
            val radius = (cornerRadius * Resources.getSystem().displayMetrics.density + 0.5f)
            binding.cardView.radius = radius
            binding.cardView.cardElevation = 2f
        }

        // Icons are set only when an attribute supplied one; otherwise the layout's own image
        // stays.
        iconDrawable?.let { icon ->
            binding.image.setImageDrawable(icon)
        }

        rightIconDrawable?.let { icon ->
            binding.rightImage.setImageDrawable(icon)
        }

        binding.titleText.text = title
        binding.description.text = description

        setRightImageVisible(showRightImage)

        binding.countLabel.isVisible = showCountLabel
    }

    /**
     * A count of 0 hides the label. Any other value is shown as text, for example 5 gives "5" and
     * -1 gives "-1".
     */
    fun setCountLabel(number: Long) {
        binding.countLabel.isVisible = number != 0L
        binding.countLabel.text = number.toString()
    }

    fun setRightImageVisible(isVisible: Boolean) {
        binding.rightImage.isVisible = isVisible
    }

    /**
     * Besides the enabled flag, this toggles clickability and dims the view to half opacity.
     * Focusability changes only on API 26 and newer; older versions keep their current focus
     * setting.
     */
    override fun setEnabled(isEnabled: Boolean) {
        super.setEnabled(isEnabled)
        isClickable = isEnabled
        if (isEnabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                focusable = View.FOCUSABLE_AUTO
            }
            alpha = 1f
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                focusable = View.NOT_FOCUSABLE
            }
            alpha = 0.5f
        }
    }

    /**
     * The stroke goes on the card container, 1 dp wide and truncated to whole pixels. For example,
     * density 2.75 gives 1 * 2.75 + 0.5 = 3.25, so 3 px.
     */
    fun setIconStrokeColor(@ColorRes color: Int) {
        binding.cardView.setStrokeColor(ContextCompat.getColor(context, color))
        binding.cardView.strokeWidth = (1 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

    /**
     * Null, empty and whitespace-only text all hide the description with GONE, so it also takes no
     * layout space.
     */
    fun setItemDescription(text: String?) {
        binding.description.text = text
        val visibility = when (text.isNullOrBlank()) {
            false -> View.VISIBLE
            true -> View.GONE
        }
        binding.description.visibility = visibility
    }

    /**
     * A null drawable is stored, but the image view keeps whatever image it already shows.
     */
    fun setItemIconDrawable(drawable: Drawable?) {
        iconDrawable = drawable
        iconDrawable?.let { icon ->
            binding.image.setImageDrawable(icon)
        }
    }

    /**
     * A null URL shows the no-photo placeholder; a non-null one is handed to the loadImage
     * extension.
     */
    fun setItemIconDrawable(url: String?) {
        url?.let {
            binding.image.loadImage(url)
        } ?: run {
            binding.image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_account_nophoto))
        }
    }

    /**
     * The title doubles as the icon's content description for accessibility.
     */
    fun setItemTitle(title: String) {
        binding.titleText.text = title
        binding.image.contentDescription = title
    }

    fun setItemTitle(@StringRes resId: Int) {
        setItemTitle(context.getString(resId))
    }

    fun setItemDescription(@StringRes titleId: Int) {
        setItemDescription(context.getString(titleId))
    }

    /**
     * The colour is resolved against the context from getRootContext rather than the view's own
     * context.
     */
    fun setItemTitleColor(@ColorRes colorId: Int) {
        binding.titleText.setTextColor(ContextCompat.getColor(getRootContext(), colorId))
    }

    /**
     * style is a Typeface style constant such as Typeface.BOLD, applied on top of the title's
     * current typeface.
     */
    fun setItemTitleTextStyle(style: Int) {
        val typefaceBold: Typeface = binding.titleText.typeface
        binding.titleText.setTypeface(typefaceBold, style)
    }

    /**
     * Replaces any earlier listener on the right icon.
     */
    fun setOnRightIconClickListener(listener: () -> Unit) {
        binding.rightImage.setOnClickListener { listener() }
    }

    companion object {
        private const val DEFAULT_CORNER_RADIUS = 24f
    }
}
