/*
 * Draws a full-view bitmap filled with overlayColor, with the outline path erased from it, under
 * the vector paths drawn by the parent view. The vector is placed inside `_rect`, whose
 * coordinates are fractions of the view size. buildScaleMatrix maps the viewport into that rect.
 * applyRect then changes the existing matrix in steps, from the old rect to the new one. The
 * bitmap is rebuilt when the size changes with nonzero dimensions, when the rect changes, and when
 * the color changes once a bitmap exists.
 */
package kz.galritro.verilive.sdk.ui.overlay.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import androidx.annotation.ColorInt
import kotlin.math.max
import kotlin.math.min

public class OverlayVectorMasterView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null
) : VeriliveVectorMasterView(context, attrs) {

  private var overlayBitmap: Bitmap? = null

  @ColorInt public var overlayColor: Int? = null
    set(value) {
      field = value
      // Before the first size change there is no bitmap, so onSizeChanged creates the first one.
      if (overlayBitmap != null) updateOverlayBitmap()
    }

  private val mode: Mode = Mode.FIT_XY
  public var outlinePathName: String = "outline"

  // relative rect
  public val rect: RectF
    get() = _rect
  private var _rect: RectF = RectF(0f, 0f, 1f, 1f)

  private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.FILL
    color = Color.TRANSPARENT
    // CLEAR makes drawPath erase the pixels inside the outline to transparent instead of painting
    // them.
    xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
  }

  private fun updateOverlayBitmap() {
    // A new bitmap is made on every call; if overlayColor is null it stays fully transparent.
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

    val color = overlayColor
    if (color != null) {
      val canvas = Canvas(bitmap)
      canvas.drawColor(color)

      val pathModel = getPathModelByName(outlinePathName)
      if (pathModel != null) {
        val p = pathModel.path
        if (p != null) canvas.drawPath(p, paint)
      }
    }
    overlayBitmap = bitmap
  }

  public fun applyRect(rect: RectF) {
    if (_rect == rect) return

    val centerX = rect.centerX()
    val centerY = rect.centerY()
    // This moves the center in pixels; for example, centerX going from 0.5 to 0.6 on a 1000 px
    // wide view shifts it by 100 px.
    scaleMatrix?.postTranslate(
      (centerX - _rect.centerX()) * width, (centerY - _rect.centerY()) * height
    )

    // This is the ratio of the new relative width to the old one; for example, 0.5 to 0.25 gives
    // 0.5.
    val sX = (rect.right - rect.left) / (_rect.right - _rect.left)
    val sY = (rect.bottom - rect.top) / (_rect.bottom - _rect.top)

    when (mode) {
      Mode.FIT_XY -> scaleMatrix?.postScale(sX, sY, centerX * width, centerY * height)
      Mode.KEEP_RATIO -> {
        val s = max(sX, sY)
        scaleMatrix?.postScale(s, s, centerX * width, centerY * height)
      }
    }

    // Before the first layout there is no matrix yet; buildScaleMatrix then starts from _rect.
    scaleMatrix?.let { scaleAllPaths(it) }
    _rect = rect
    // createBitmap needs positive dimensions, so the bitmap is only rebuilt once the view has a
    // size.
    if (width != 0 && height != 0) updateOverlayBitmap()
  }

  override fun buildScaleMatrix() {
    // For a 1000×800 view, a full rect and a 100×100 viewport, this translates by (450, 350) and
    // then scales by 10×8 around (500, 400).
    scaleMatrix = Matrix()
    scaleMatrix!!.postTranslate(
      _rect.centerX() * width - vectorModel!!.viewportWidth / 2f,
      _rect.centerY() * height - vectorModel!!.viewportHeight / 2f
    )

    val sX = _rect.width() * width / vectorModel!!.viewportWidth
    val sY = _rect.height() * height / vectorModel!!.viewportHeight

    when (mode) {
      Mode.FIT_XY -> scaleMatrix!!.postScale(sX, sY, _rect.centerX() * width, _rect.centerY() * height)
      Mode.KEEP_RATIO -> {
        val s = min(sX, sY)
        scaleMatrix!!.postScale(s, s, _rect.centerX() * width, _rect.centerY() * height)
      }
    }
  }

  override fun onDraw(canvas: Canvas) {
    // The overlay is drawn first so that the paths from super.onDraw appear on top of it.
    overlayBitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    super.onDraw(canvas)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    if (w != 0 && h != 0) updateOverlayBitmap()
  }

  public enum class Mode {
    FIT_XY, KEEP_RATIO
  }
}
