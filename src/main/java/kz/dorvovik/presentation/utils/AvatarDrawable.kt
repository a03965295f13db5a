/*
 * Draws a circular avatar: a disc filled with a vertical two-colour gradient, with the uppercased
 * initials of a first and last name on it. All sizes, colours and text come from a Builder and are
 * fixed once in init, which also builds the text layout and works out where it starts. draw only
 * paints the disc and shifts the canvas to that start point. Alpha and colour filters are ignored.
 */
package kz.dorvovik.presentation.utils

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

internal class AvatarDrawable(
    builder: Builder
) : Drawable() {
    /**
     * Pixel size of the drawable, truncated from the builder's floats in init; width is raised to
     * height when smaller, so 40x60 becomes 60x60.
     */
    private var width = 1
    private var height = 1
    private val textPaint by lazy {
        TextPaint(
            Paint.ANTI_ALIAS_FLAG
        )
    }
    private val paint by lazy {
        Paint(
            Paint.ANTI_ALIAS_FLAG
        )
    }
    private val layout: StaticLayout
    private var textX = 0f
    private var textY = 0f

    init {
        width = builder.width.toInt()
        height = builder.height.toInt()
        if (width < height) width = height
        textPaint.color = builder.textColor
        textPaint.typeface = Typeface.defaultFromStyle(builder.textStyle)
        textPaint.textSize = builder.textSize
        setBounds(0, 0, width, height)
        // The gradient runs from startColor at the bottom edge to endColor at the top, along the
        // horizontal centre.
        val gradient = LinearGradient(
            width / 2f, height.toFloat(), width / 2f, 0f,
            builder.startColor, builder.endColor, Shader.TileMode.CLAMP
        )
        paint.shader = gradient
        val firstName = builder.firstName
        val lastName = builder.lastName
        val nameBuilder = StringBuilder()
        // Initials are the first character of each non-empty name, so "anna" and "lee" give "AL";
        // an empty name adds no character.
        if (firstName.isNotEmpty()) {
            nameBuilder.append(firstName[0])
        }
        if (lastName.isNotEmpty()) {
            nameBuilder.append(lastName[0])
        }
        val text = nameBuilder.toString().uppercase()
        // The layout width is the measured text width, capped at the drawable width, so initials
        // wider than the drawable wrap inside the layout.
        val textWidth = minOf(
            textPaint.measureText(text),
            width.toFloat()
        ).toInt()
        val staticLayoutBuilder =
            StaticLayout.Builder
                .obtain(text, 0, text.length, textPaint, textWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(0f, 1.0f)
                .setIncludePad(false)
        layout = staticLayoutBuilder.build()
        val textRealWidth = layout.width
        val textRealHeight = layout.height
        // Integer division centres the layout: for width 60 and a layout 20 wide, textX is 30 - 10
        // = 20.
        textX = ((width / 2) - (textRealWidth / 2)).toFloat()
        textY = ((height / 2) - (textRealHeight / 2)).toFloat()
    }

    override fun draw(canvas: Canvas) {
        canvas.drawCircle(width / 2f, height / 2f, width / 2f, paint)
        // Save and restore stop the translation from affecting later drawing on the same canvas.
        val saveCount = canvas.save()
        canvas.translate(textX, textY)
        layout.draw(canvas)
        canvas.restoreToCount(saveCount)
    }

    override fun setAlpha(p0: Int) {
    }

    override fun setColorFilter(p0: ColorFilter?) {
    }

    override fun getOpacity() = PixelFormat.TRANSLUCENT

    internal class Builder {
        var startColor = Color.WHITE
        var endColor = Color.WHITE
        var textColor = Color.GRAY
        var width = AvatarUtils.dpToPx(24).toFloat()
        var height = AvatarUtils.dpToPx(24).toFloat()
        var firstName = ""
        var lastName = ""
        var textStyle = 0
        /**
         * Defaults are a white-to-white gradient, gray text, a 24dp square, style 0
         * (Typeface.NORMAL) and a text size of 12 times the system display density.
         */
        var textSize = 12 * Resources.getSystem().displayMetrics.density

    }
}
