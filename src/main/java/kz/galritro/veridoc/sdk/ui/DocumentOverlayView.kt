/*
 * Holds the document frame in boundaryRect, set from fractional margins, and on each draw paints a
 * shade with the frame cut out, a darker fill over the frame while a result is shown, and the
 * stroke. getMeasuredOverlayBoundaries rescales that frame from the size given at setup to another
 * size. setStrokeColor and the result toggles only change state, which shows on the next draw.
 */
package kz.galritro.veridoc.sdk.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

/**
 * Darkens the camera picture around the document frame and strokes the frame.
 *
 * The margins given to [setUpOverlayBoundaries] are in the camera's own orientation: top and
 * bottom are shares of the view width, left and right shares of its height.
 */
class DocumentOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Public and mutable; onDraw skips all drawing while it is empty, which it is until
     * setUpOverlayBoundaries runs.
     */
    val boundaryRect = Rect()

    /**
     * Size given at setup; zero until then, which makes getMeasuredOverlayBoundaries return an
     * empty Rect.
     */
    private var overlayWidth = 0
    private var overlayHeight = 0
    private var isShowingResult = false

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 3 * resources.displayMetrics.density
    }
    private val shadePaint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.argb(150, 0, 0, 0)
    }
    private val resultPaint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.argb(200, 0, 0, 0)
    }
    private val shade = Path()

    fun setUpOverlayBoundaries(
        width: Int,
        height: Int,
        top: Float,
        left: Float,
        bottom: Float,
        right: Float
    ) {
        overlayWidth = width
        overlayHeight = height
        // E.g. width 1000, height 600, top 0.1, left 0.2, bottom 0.1, right 0.2 gives Rect(100,
        // 120, 900, 480): top and bottom trim the horizontal extent, left and right the vertical.
        boundaryRect.set(
            (top * width).toInt(),
            (left * height).toInt(),
            (width - bottom * width).toInt(),
            (height - right * height).toInt()
        )
    }

    /**
     * The document frame in the coordinates of a frame [width] x [height], as the frame is shown.
     */
    fun getMeasuredOverlayBoundaries(width: Int, height: Int): Rect {
        if (overlayWidth == 0 || overlayHeight == 0) return Rect()
        // E.g. set up at 1000 x 600 and asked for 2000 x 1200, both scales are 2 and the frame
        // above becomes (200, 240, 1800, 960).
        val scaleX = width.toFloat() / overlayWidth
        val scaleY = height.toFloat() / overlayHeight
        return Rect(
            (boundaryRect.left * scaleX).toInt(),
            (boundaryRect.top * scaleY).toInt(),
            (boundaryRect.right * scaleX).toInt(),
            (boundaryRect.bottom * scaleY).toInt()
        )
    }

    fun setStrokeColor(color: Int) {
        strokePaint.color = color
    }

    fun startResultEffect() {
        isShowingResult = true
    }

    fun stopResutlsEffect() {
        isShowingResult = false
    }

    fun getIsShowingResult(): Boolean = isShowingResult

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (boundaryRect.isEmpty) return
        shade.rewind()
        // EVEN_ODD leaves the area inside both rectangles unfilled, so the shade covers only the
        // outside of the frame.
        shade.fillType = Path.FillType.EVEN_ODD
        // The outer rectangle uses the view's current size, not the size given at setup.
        shade.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        shade.addRect(
            boundaryRect.left.toFloat(),
            boundaryRect.top.toFloat(),
            boundaryRect.right.toFloat(),
            boundaryRect.bottom.toFloat(),
            Path.Direction.CW
        )
        canvas.drawPath(shade, shadePaint)
        if (isShowingResult) canvas.drawRect(boundaryRect, resultPaint)
        // The stroke is drawn last so it stays on top of the result fill.
        canvas.drawRect(boundaryRect, strokePaint)
    }
}
