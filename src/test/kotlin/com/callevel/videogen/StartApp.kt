/*
 * Launches MainActivity on a simulated 411 × 891 dp xxhdpi screen against a local BackendServer,
 * lets it run for a set time, then reports what it shows on standard output and as a PNG file. The
 * run time and the image path come from the system properties start.seconds and start.screenshot.
 * The report gives the current destination's resource name, every shown non-blank text, whether
 * the user has an auth token, and the credit balance.
 */
package com.callevel.videogen

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.callevel.videogen.ui.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import java.time.Duration

// The README's start command: runs the app as Android would, against the backend stand-in, and
// prints what the screen shows. Not part of the test suite (surefire leaves it out).
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {
    @Test
    fun start() {
        val backend = BackendServer()
        System.setProperty("videogen.serverUrl", backend.start())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val seconds = System.getProperty("start.seconds", "5").toLong()
        // There are ten rounds per second, so start.seconds=5 gives 50 rounds; each advances the
        // main looper 100 ms and sleeps the thread 100 ms, about 5 s of both app time and wall
        // time.
        repeat((seconds * 10).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        val root = activity.window.decorView
        val screen = activity.navController().currentDestination?.id
        println("Screen: ${screen?.let { activity.resources.getResourceEntryName(it) }}")
        visibleTexts(root).forEach { println("  $it") }
        val user = (activity.application as App).component.localDataSource.get().getUser()
        println("Signed in: ${user.authToken != null}, credits: ${user.membership.creditBalance}")
        val file = File(System.getProperty("start.screenshot", "target/screenshot.png"))
        ImageIO.write(wireframe(root), "png", file)
        println("Screenshot: ${file.absolutePath}")
        backend.stop()
    }

    // Robolectric's native graphics can't load the system fonts here, so the screen is drawn as a
    // wireframe: each shown view's bounds, and the texts where they stand.
    private fun wireframe(root: View): BufferedImage {
        // The image takes the decor view's size in pixels, so the view must already be laid out; a
        // zero width or height makes BufferedImage throw.
        val image = BufferedImage(root.width, root.height, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color.WHITE
        g.fillRect(0, 0, root.width, root.height)
        g.font = Font(Font.SANS_SERIF, Font.PLAIN, 36)
        fun draw(view: View) {
            if (!view.isShown) return
            // Window coordinates put nested views in place, since the decor view itself sits at
            // 0,0.
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            g.color = Color.LIGHT_GRAY
            g.drawRect(at[0], at[1], view.width, view.height)
            if (view is TextView && view.text.isNotBlank()) {
                g.color = Color.BLACK
                // The text starts 8 px in, and its baseline sits 12 px below the view's middle,
                // because drawString takes the baseline as y.
                g.drawString(view.text.toString(), at[0] + 8, at[1] + view.height / 2 + 12)
            }
            if (view is ViewGroup) (0 until view.childCount).forEach { draw(view.getChildAt(it)) }
        }
        draw(root)
        return image
    }

    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
