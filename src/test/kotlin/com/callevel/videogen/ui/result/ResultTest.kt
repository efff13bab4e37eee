package com.callevel.videogen.ui.result

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.main.ActionGlobalResultFragment
import app.result.ResultSliderChangeListener
import com.google.android.material.slider.Slider
import backend.BackendServer
import com.callevel.videogen.App
import com.callevel.videogen.R
import com.callevel.videogen.ui.main.MainActivity
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ResultTest {
    private val backend = BackendServer()
    private lateinit var activity: MainActivity

    @Before
    fun startBackend() {
        System.setProperty("videogen.serverUrl", backend.start())
    }

    @After
    fun stopBackend() = backend.stop()

    // Launches the app with onboarding done and waits until it leaves the splash screen.
    private fun launchHome() {
        val app = ApplicationProvider.getApplicationContext<App>()
        runBlocking { app.component.localDataSource.get().setHasDoneOnboarding(true) }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.navController().currentDestination?.id == R.id.generateFragment }
    }

    private fun waitFor(steps: Int = 100, condition: () -> Boolean) {
        repeat(steps) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue("condition not reached", condition())
    }

    private fun <T : View> view(id: Int): T? = activity.window.decorView.findViewById(id)

    private fun resultFragment(): ResultFragment =
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .first { it is ResultFragment } as ResultFragment

    @Test
    fun resultPlaysTheExploreVideoWithItsPrompt() {
        launchHome()
        activity.navController().navigate(ActionGlobalResultFragment("explore-1", true))
        waitFor { activity.navController().currentDestination?.id == R.id.resultFragment }
        waitFor { view<TextView>(R.id.promptText)?.text?.isNotEmpty() == true }
        assertTrue(view<TextView>(R.id.promptText)!!.text.startsWith("Two scarf-wearing grizzlies"))
        assertTrue(view<View>(R.id.promptText)!!.isShown)
        assertTrue(view<View>(R.id.tryButton)!!.isShown)
        assertEquals(View.GONE, view<View>(R.id.deleteButton)!!.visibility)
        val fragment = resultFragment()
        assertEquals(0, fragment.currentIndex)
        assertTrue(fragment.player.mediaItemCount > 0)
        // the placeholder clip is not decoded here, so the player never plays: the button starts it
        fragment.player.playWhenReady = false
        view<View>(R.id.playPauseButton)!!.performClick()
        assertTrue(fragment.player.playWhenReady)
        // the timeline seeks when the user moves it
        val slider = view<Slider>(R.id.timelineSlider)!!
        ResultSliderChangeListener(fragment).onValueChange(slider, 1500f, true)
        assertEquals(1500L, fragment.player.currentPosition)
    }
}
