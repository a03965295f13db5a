/*
 * Loads images with Glide into this ImageView, either from a URL or from a drawable resource,
 * center-cropped and optionally cropped to a circle.
 */
package kz.dorvovik.presentation.widget

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

import kz.dorvovik.presentation.R

class IconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs, 0) {

    /**
     * Shows the placeholder drawable (default_avatar unless given) while the URL loads. Because
     * placeholder comes first, callers relying on its default must pass url by name. The explicit
     * placeholder call comes after the null placeholder option and sets the drawable that is
     * shown.
     */
    fun loadIcon(
        @DrawableRes placeholder: Int = R.drawable.default_avatar,
        url: String,
        isCircle: Boolean = false
    ) {
        // isCircle only adds a CircleCrop transform; the rest of the chain is the same in both
        // branches.
        if (isCircle) {
            Glide.with(context)
                .load(url)
                .apply(RequestOptions().centerCrop())
                .apply(RequestOptions().placeholder(null))
                .transform(CircleCrop())
                .placeholder(
                    ContextCompat.getDrawable(context, placeholder)
                )
                .into(this)
        } else {
            Glide.with(context)
                .load(url)
                .apply(RequestOptions().centerCrop())
                .apply(RequestOptions().placeholder(null))
                .placeholder(
                    ContextCompat.getDrawable(context, placeholder)
                )
                .into(this)
        }
    }

    /**
     * Same chain as loadIcon, but the placeholder stays null.
     */
    fun loadIconFromResource(@DrawableRes resource: Int, isCircle: Boolean = false) {
        if (isCircle) {
            Glide.with(context)
                .load(resource)
                .apply(RequestOptions().centerCrop())
                .apply(RequestOptions().placeholder(null))
                .transform(CircleCrop())
                .into(this)
        } else {
            Glide.with(context)
                .load(resource)
                .apply(RequestOptions().centerCrop())
                .apply(RequestOptions().placeholder(null))
                .into(this)
        }
    }
}
