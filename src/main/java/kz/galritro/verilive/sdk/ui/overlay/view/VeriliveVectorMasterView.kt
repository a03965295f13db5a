package kz.galritro.verilive.sdk.ui.overlay.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.PathParser
import kz.galritro.verilive.sdk.R
import org.xmlpull.v1.XmlPullParser

/**
 * Draws the named paths of a vector drawable (the view's vector_src attribute), scaled from the
 * drawable's viewport to the view.
 */
public open class VeriliveVectorMasterView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

  public var vectorModel: VectorModel? = null
    set(value) {
      field = value
      if (width != 0 && height != 0) rebuild()
      invalidate()
    }

  protected var scaleMatrix: Matrix? = null

  init {
    val resId = context.obtainStyledAttributes(attrs, intArrayOf(R.attr.vector_src)).run {
      getResourceId(0, 0).also { recycle() }
    }
    if (resId != 0) vectorModel = VectorModel.fromResource(resources, resId)
  }

  public fun getPathModelByName(name: String): PathModel? =
    vectorModel?.paths?.firstOrNull { it.name == name }

  public fun update() {
    invalidate()
  }

  /**
   * Maps the viewport onto the whole view.
   */
  protected open fun buildScaleMatrix() {
    val model = vectorModel ?: return
    scaleMatrix = Matrix().apply {
      postScale(width / model.viewportWidth, height / model.viewportHeight)
    }
  }

  protected fun scaleAllPaths(matrix: Matrix) {
    vectorModel?.paths?.forEach { it.transform(matrix) }
  }

  private fun rebuild() {
    if (vectorModel == null) return
    buildScaleMatrix()
    scaleMatrix?.let { scaleAllPaths(it) }
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    if (w != 0 && h != 0) rebuild()
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    vectorModel?.paths?.forEach { it.draw(canvas) }
  }

  public class VectorModel(
    public val viewportWidth: Float,
    public val viewportHeight: Float,
    public val paths: List<PathModel>
  ) {
    internal companion object {
      fun fromResource(resources: Resources, resId: Int): VectorModel {
        val parser = resources.getXml(resId)
        var viewportWidth = 0f
        var viewportHeight = 0f
        val paths = ArrayList<PathModel>()
        try {
          while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
              "vector" -> {
                viewportWidth = parser.getAttributeFloatValue(ANDROID_NAMESPACE, "viewportWidth", 0f)
                viewportHeight = parser.getAttributeFloatValue(ANDROID_NAMESPACE, "viewportHeight", 0f)
              }
              "path" -> paths.add(
                PathModel(
                  parser.getAttributeValue(ANDROID_NAMESPACE, "name"),
                  PathParser.createPathFromPathData(parser.getAttributeValue(ANDROID_NAMESPACE, "pathData")),
                  parser.getAttributeIntValue(ANDROID_NAMESPACE, "fillColor", 0),
                  parser.getAttributeIntValue(ANDROID_NAMESPACE, "strokeColor", 0),
                  parser.getAttributeFloatValue(ANDROID_NAMESPACE, "strokeWidth", 0f)
                )
              )
            }
          }
        } finally {
          parser.close()
        }
        return VectorModel(viewportWidth, viewportHeight, paths)
      }
    }
  }

  /**
   * One named path of the drawable. [path] is the original path under the view's current matrix.
   */
  public class PathModel(
    public val name: String?,
    private val originalPath: Path,
    private var fillColor: Int,
    private var strokeColor: Int,
    private var strokeWidth: Float
  ) {
    public var path: Path? = Path(originalPath)
      private set

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    init {
      updatePaint()
    }

    public fun setFillColor(color: Int) {
      fillColor = color
      updatePaint()
    }

    public fun setStrokeColor(color: Int) {
      strokeColor = color
      updatePaint()
    }

    public fun setStrokeWidth(width: Float) {
      strokeWidth = width
      updatePaint()
    }

    public fun updatePaint() {
      fillPaint.color = fillColor
      strokePaint.color = strokeColor
      strokePaint.strokeWidth = strokeWidth
    }

    internal fun transform(matrix: Matrix) {
      path = Path(originalPath).apply { transform(matrix) }
    }

    internal fun draw(canvas: Canvas) {
      val p = path ?: return
      if (fillColor != 0) canvas.drawPath(p, fillPaint)
      if (strokeColor != 0 && strokeWidth > 0f) canvas.drawPath(p, strokePaint)
    }
  }

  private companion object {
    const val ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android"
  }
}
