/*
 * Shows the camera preview through a GLSurfaceView child and passes recording commands to a
 * CameraSurfaceRenderer built around a TextureMovieEncoder. As a CameraRenderer, it gives the
 * camera library a Preview.Texture once the renderer reports its SurfaceTexture. Until then
 * getPreview blocks on a one-count latch, which detaching from the window also releases. Each new
 * camera frame triggers a render request, because the GL view draws only when dirty. Resolution
 * and recording calls are queued onto the GL thread, while layout state is updated on the UI
 * thread.
 */
package kz.galritro.verilive.sdk.ui.camera.recording

import android.content.Context
import android.graphics.SurfaceTexture
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.view.SurfaceView
import android.widget.FrameLayout
import io.fotoapparat.exception.camera.UnavailableSurfaceException
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.view.CameraRenderer
import io.fotoapparat.view.Preview
import java.io.File
import java.util.concurrent.CountDownLatch

class RecordableCameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr),
    CameraRenderer,
    SurfaceTexture.OnFrameAvailableListener {
    /**
     * Counted down either when the texture arrives or when the view is detached, whichever comes
     * first.
     */
    private val textureLatch = CountDownLatch(1)
    private val glSurfaceView = GLSurfaceView(context)
    private var encoder = TextureMovieEncoder()
    private var renderer: CameraSurfaceRenderer

    private var surfaceTexture: SurfaceTexture? = null
    private var previewResolution: Resolution? = null
    private var scaleType: ScaleType? = null

    init {
        // The ES 2 context must be chosen before setRenderer is called.
        glSurfaceView.setEGLContextClientVersion(2)
        renderer = CameraSurfaceRenderer(encoder)
        glSurfaceView.setRenderer(renderer)
        glSurfaceView.renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY
        addView(glSurfaceView)
        // The field is still null at this point, so this registers the listener and returns null;
        // the texture arrives later through the callback.
        surfaceTexture = tryInitialize(glSurfaceView)
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // To release latch even when detached
        textureLatch.countDown()
    }

    public override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        // Until both resolution and scale type are known, children get the default FrameLayout
        // layout.
        if (!isInEditMode && previewResolution != null && scaleType != null) {
            layoutTextureView(
                previewResolution = previewResolution,
                scaleType = scaleType,
            )
        } else {
            super.onLayout(changed, left, top, right, bottom)
        }
    }

    override fun setPreviewResolution(resolution: Resolution) {
        // The layout field is updated on the UI thread, while the renderer receives the size on
        // the GL thread.
        post {
            previewResolution = resolution
            requestLayout()
        }
        glSurfaceView.queueEvent {
            renderer.setCameraPreviewSize(resolution.width, resolution.height)
        }
    }

    override fun setScaleType(scaleType: ScaleType) {
        this.scaleType = scaleType
    }

    fun startRecording(
        file: File,
        encoderParams: EncoderParams
    ) {
        glSurfaceView.queueEvent {
            renderer.startRecording(file, encoderParams)
        }
    }

    fun stopRecording(
        onComplete: (File) -> Unit
    ) {
        glSurfaceView.queueEvent {
            renderer.stopRecording { file -> onComplete(file) }
        }
    }

    override fun getPreview(): Preview {
        // Falls back to blocking when the texture has not been reported yet.
        return surfaceTexture?.let(Preview::Texture) ?: getPreviewAfterLatch()
    }

    override fun onFrameAvailable(surfaceTexture: SurfaceTexture?) {
        glSurfaceView.requestRender()
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    }

    private fun getPreviewAfterLatch(): Preview.Texture {
        // After a detach without a texture, the latch opens with the field still null and this
        // throws UnavailableSurfaceException.
        textureLatch.await()
        return surfaceTexture?.let(Preview::Texture) ?: throw UnavailableSurfaceException()
    }

    private fun tryInitialize(surfaceView: SurfaceView): SurfaceTexture? {
        val texture = surfaceTexture

        if (texture == null) {
            renderer.setAvailabilityListener { surfaceTexture ->
                surfaceTexture.setOnFrameAvailableListener(this@RecordableCameraView)
                // The field is set before the countdown, so a thread returning from await sees the
                // texture.
                this.surfaceTexture = surfaceTexture
                textureLatch.countDown()
            }
        }
        return texture
    }
}
