package apphost

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.fragment.app.DialogFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): runs the app under Robolectric, its host, from the content server
 * stand-in and the LAUNCHER activity, then prints the screen in front and saves it as
 * target/screen.png. Not a test: surefire's default patterns leave it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {
    /**
     * Annotated as a test only so the Robolectric runner can host it.
     */
    @Test
    fun run() {
        AppRunner.startServer()
        // The finally releases the port even when the launch or the screenshot fails.
        try {
            val screen = AppRunner.launchApp()
            // Extra time for posts that arrive after launchApp has settled.
            AppRunner.settle(4000)
            val root = screen.window.decorView
            println("Showing: ${screen.javaClass.name}")
            AppRunner.visibleTexts(root).forEach { println("  text: $it") }
            val fragments = (screen as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.fragments
            fragments?.filterIsInstance<DialogFragment>()?.forEach { fragment ->
                val dialog = fragment.dialog ?: return@forEach
                if (!dialog.isShowing) return@forEach
                println("Dialog: ${fragment.javaClass.name}")
                AppRunner.visibleTexts(dialog.window!!.decorView).forEach { println("  text: $it") }
            }
            // Sized from the laid-out decor view. A zero width or height makes createBitmap throw.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // Relative to the working directory, and the target directory must already exist.
            val file = File("target/screen.png")
            // PNG is lossless, so the quality value of 100 has no effect.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${file.absolutePath}")
        } finally {
            AppRunner.stopServer()
        }
    }
}
