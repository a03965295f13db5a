/*
 * Drives the verification overlay from a stream of VerificationUpdate objects. Assigning config
 * styles the instructions hint first; each update then picks the text view that carries the hint,
 * styles and fills it, and shows one of three oval views chosen by direction, mirrored for the
 * back camera. The chosen oval is restyled and repositioned, with a move optionally animated by
 * one ValueAnimator shared by all ovals, and new positions are dropped while it runs. resetOverlay
 * hides everything and clears the camera foreground, and config must be set before update is
 * called.
 */
package kz.galritro.verilive.sdk.ui.overlay

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.graphics.ColorUtils

import kz.galritro.verilive.sdk.R
import kz.galritro.verilive.sdk.data.verification.entities.RenderUpdate
import kz.galritro.verilive.sdk.data.verification.entities.VerificationUpdate
import kz.galritro.verilive.sdk.domain.config.Config
import kz.galritro.verilive.sdk.domain.config.Hint
import kz.galritro.verilive.sdk.domain.config.Render
import kz.galritro.verilive.sdk.ui.camera.recording.RecordableCameraView
import kz.galritro.verilive.sdk.ui.entities.Direction
import kz.galritro.verilive.sdk.ui.entities.direction
import kz.galritro.verilive.sdk.ui.overlay.view.OverlayVectorMasterView
import kz.galritro.verilive.sdk.utils.RectFEvaluator

internal class OverlayController(
    // alerts
    private val tvInstructionsHint: TextView,
    ivDirectionHintCenter: OverlayVectorMasterView,
    ivDirectionHintLeft: OverlayVectorMasterView,
    ivDirectionHintRight: OverlayVectorMasterView,
    // gas gauge
    private val loader: ProgressBar,
    // status
    private val tvStatus: TextView,
    private val ivStatus: ImageView,
    // misc
    private val cameraView: RecordableCameraView,
) {
    private val tag = "${OverlayController::class.java.simpleName}<-- OverlayController::"

    /**
     * Each direction owns its own oval view: switchHint and resetOverlay walk the whole map, while
     * update works only on the entry for the current direction.
     */
    private val ovalViewMap = mapOf(
        Pair(Direction.Right, ivDirectionHintRight),
        Pair(Direction.Left, ivDirectionHintLeft),
        Pair(Direction.Center, ivDirectionHintCenter),
    )

    /**
     * A single animator serves all three ovals, so its started state gates both repositioning and
     * the manual redraw in update.
     */
    private val ovalPositionAnimation = ValueAnimator()

    private fun applyHintRender(
        textView: TextView,
        render: Render,
        renderUpdate: RenderUpdate? = null
    ) = textView.apply {
        // Both the config and the update must allow the hint; when called without an update, as
        // from applyConfig, null?.hint == true is false and the view is always GONE.
        visibility = if (render.hint && renderUpdate?.hint == true) View.VISIBLE else View.GONE
        setTextColor(render.hintTextColor.getOrDefault(renderUpdate?.hintTextColor))
        // With progressive sizing on, a multiplier of 1.5 and a font size of 20 give 30; the
        // multiplier must be non-null whenever that flag is set.
        textSize =
            (if (render.hintUseProgressiveFontSize) render.hintProgressiveFontSizeMultiplier!! * render.hintFontSize else render.hintFontSize).toFloat()
        setBackgroundColor(render.hintCloudColor.getOrDefault(renderUpdate?.hintCloudColor))
    }

    private fun applyHintText(
        textView: TextView,
        hintsText: HashMap<String, Map<Hint, String>>?,
        renderUpdate: RenderUpdate,
        isBackCameraEnabled: Boolean
    ) = textView.apply {
        // With no hints map the view keeps whatever text it already had.
        hintsText?.let {

            val position =
                try {
                    // Only the first inner map of hintsText is looked up; an empty outer map makes
                    // first() throw, which is caught and yields an empty string, while a missing
                    // key yields null.
                    it.values.first()[renderUpdate.hintText]
                } catch (e: Exception) {
                    ""
                }

            text =
                position
        }
    }

    internal fun showConnectionWarning(isShow: Boolean) {
    }

    private fun applyOvalPosition(
        imageView: OverlayVectorMasterView,
        update: VerificationUpdate,
        animator: ValueAnimator
    ) = imageView.apply {
        // While an animation is running, incoming oval coordinates are discarded rather than
        // queued, so the oval lands on the target captured at animation start.
        if (!animator.isStarted) {
            val updatedOvalRect = RectF(
                update.ovalLeft,
                update.ovalTop,
                update.ovalRight,
                update.ovalBottom,
            )
            // The animation runs from the view's current rect to the new one, with RectFEvaluator
            // producing each intermediate RectF.
            if (update.render.startOvalChangeAnimationAtThisFrame) {
                animator.setObjectValues(
                    imageView.rect,
                    updatedOvalRect
                )
                animator.setEvaluator(RectFEvaluator())
                // The animator is reused across updates and possibly across different oval views,
                // so earlier listeners are cleared to keep each frame from redrawing stale views.
                animator.removeAllUpdateListeners()
                animator.addUpdateListener { animation ->
                    imageView.applyRect(animation.animatedValue as RectF)
                    imageView.update()
                }
                animator.start()
            } else {
                // Without animation the rect is set immediately and the caller in update triggers
                // the redraw.
                imageView.applyRect(updatedOvalRect)
            }
        }
    }

    private fun applyOvalRendered(
        imageView: OverlayVectorMasterView,
        render: Render,
        update: RenderUpdate? = null
    ) = imageView.apply {

        // Paths are looked up by name, and a path that is not found is simply left unstyled.
        getPathModelByName("outline")?.apply {
            setStrokeColor(render.ovalRingColor.getOrDefault(update?.ovalRingColor))
            setStrokeWidth(render.ovalWidth)

            updatePaint()
        }

        getPathModelByName("inner")?.apply {
            setFillColor(render.ovalRingColor.getOrDefault(update?.ovalRingColor)) //replace the color
            updatePaint()
        }

        // The overlay is drawn unless the update explicitly disables it, and a null update counts
        // as allowed; a transparency of 0.5 gives an alpha of 127.
        if (render.overlay && update?.overlay != false) {
            overlayColor =
                ColorUtils.setAlphaComponent(
                    render.overlayColor.getOrDefault(update?.overlayColor),
                    (255 * render.overlayTransparency.getOrDefault(update?.overlayTransparency)).toInt()
                )
        } else {
            overlayColor = null
        }

        // INVISIBLE rather than GONE keeps the oval's layout space.
        visibility = if (render.oval && update?.ovalRing != false) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    /**
     * Exactly one oval is left visible, the one for the given direction.
     */
    private fun switchHint(direction: Direction) {
        for (view in ovalViewMap) {
            view.value.visibility = if (view.key == direction) View.VISIBLE else View.INVISIBLE
        }
    }

    internal fun resetOverlay() {
        tvInstructionsHint.visibility = View.INVISIBLE
        for (view in ovalViewMap.values) {
            view.visibility = View.INVISIBLE
        }
        ivStatus.visibility = View.GONE
        tvStatus.visibility = View.GONE
        loader.visibility = View.GONE
        cameraView.foreground = ColorDrawable(Color.TRANSPARENT)
    }

    internal fun update(update: VerificationUpdate, isBackCameraEnabled: Boolean) {
        // hints
        val textPosition =
            if (update.render.hintText?.name == (Hint.waitForProcessing).name) {
                // The processing state shows the loader tinted with the oval ring color over a
                // blacked-out camera, and moves the hint text into the status view.
                loader.progressTintList =
                    ColorStateList.valueOf(
                        config!!.render.ovalRingColor.getOrDefault(update.render.ovalRingColor)
                    )
                cameraView.foreground = ColorDrawable(Color.BLACK)
                tvInstructionsHint.visibility = View.GONE
                loader.visibility = View.VISIBLE
                tvStatus.visibility = View.VISIBLE
                tvStatus
            } else if (update.render.hintText?.name == (Hint.sessionSuccess).name) {
                loader.visibility = View.GONE
                ivStatus.setImageResource(R.drawable.ic_positive)
                ivStatus.visibility = View.VISIBLE
                cameraView.foreground = ColorDrawable(Color.BLACK)
                tvInstructionsHint.visibility = View.GONE
                tvStatus
            } else if (update.render.hintText?.name == (Hint.sessionError).name || update.render.hintText?.name == (Hint.sessionFailure).name) {
                loader.visibility = View.GONE
                ivStatus.setImageResource(R.drawable.ic_negative)
                ivStatus.visibility = View.VISIBLE
                cameraView.foreground = ColorDrawable(Color.BLACK)
                tvInstructionsHint.visibility = View.GONE
                tvStatus
            } else {
                // Any other hint, including a null hintText, goes to the instructions view.
                tvInstructionsHint
            }
        // The config must already be assigned, since it is force-unwrapped here and below.
        applyHintRender(textPosition, config!!.render, update.render)
        applyHintText(textPosition, config!!.hints, update.render, isBackCameraEnabled)

        // images
        val direction =
            if (isBackCameraEnabled && update.direction() == Direction.Left) {
                // The back camera mirrors left and right, so Left becomes Right and Right becomes
                // Left; Center is unchanged.
                Direction.Right
            } else if (isBackCameraEnabled && update.direction() == Direction.Right) {
                Direction.Left
            } else {
                update.direction()
            }
        switchHint(direction)
        // Only the oval for the current direction is restyled and repositioned.
        ovalViewMap[direction]?.apply {
            applyOvalRendered(
                this,
                config!!.render,
                update.render
            )
            applyOvalPosition(this, update, ovalPositionAnimation)

            // While animating, the update listener redraws every frame, so a manual redraw is
            // needed only when no animation is running.
            if (!ovalPositionAnimation.isStarted) {
                update()
            }
        }
    }

    internal var config: Config? = null
        set(config) {
            // The setter requires a non-null config, and the hint style is applied before the
            // field stores the new value.
            applyConfig(config!!)
            field = config
        }

    /**
     * Without an update, applyHintRender always hides the hint here, so the instructions text
     * stays hidden until an update allows it.
     */
    private fun applyConfig(config: Config) {
        applyHintRender(
            tvInstructionsHint,
            config.render
        )
    }
}
