package kz.dorvovik

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import kz.dorvovik.backend.BankBackend
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start command (README): the manifest's application and launcher activity with the
 * backend stand-in up, on a fresh install; the first screen is left in target/start-screen.png
 * and its view tree is printed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class StartScreen {

    companion object {
        private lateinit var backend: BankBackend

        @BeforeClass @JvmStatic
        fun backendUp() {
            backend = BankBackend().apply { start() }
        }

        @AfterClass @JvmStatic
        fun backendDown() = backend.close()
    }

    @After
    fun koinDown() = stopKoin()

    @Test
    fun showTheFirstScreen() {
        val activity = StartTest.launch()
        // let the start's calls to the backend come back and the screen settle
        repeat(50) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start-screen.png")
        png.parentFile.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${activity.javaClass.name} ${activity.supportFragmentManager.fragments.map { it.javaClass.simpleName }}")
        printTree(root, "")
        println("Screenshot: ${png.absolutePath} (${root.width}x${root.height})")
        assertTrue(png.length() > 0)
    }

    private fun printTree(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTree(view.getChildAt(i), "$indent  ")
    }
}
