/*
 * Robolectric tests of ResultFragment, reached through ActionGlobalResultFragment with a video id
 * and an explore flag. They cover the player, its timeline and controls, delete and report of the
 * user's own videos, Try returning the prompt to generate, saving to Downloads, and sharing. Each
 * test launches home with onboarding done and makes its own videos through the remote source when
 * needed. It opens the result screen and waits for the prompt text before acting. showVideo moves
 * the player's playlist, so delete and report act on a video other than the one first opened.
 */
package com.callevel.videogen.ui.result

import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import androidx.media3.common.Player
import app.events.ResourceResolver
import androidx.appcompat.app.AlertDialog
import app.main.ActionGlobalResultFragment
import app.model.ResultStatus
import com.callevel.videogen.ui.result.report.ReportBottomSheetFragment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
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

    /**
     * Runs up to `steps` rounds, 100 by default. Each round checks the condition, advances the
     * looper 100 ms and sleeps 20 ms, and a final failed check ends the test with "condition not
     * reached".
     */
    private fun waitFor(steps: Int = 100, condition: () -> Boolean) {
        repeat(steps) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue("condition not reached", condition())
    }

    /**
     * Searches the whole decor view, so views of the result screen and of sheets over it are found
     * alike. It returns null when the id is absent.
     */
    private fun <T : View> view(id: Int): T? = activity.window.decorView.findViewById(id)

    private val remote get() = ApplicationProvider.getApplicationContext<App>().component.remoteSource.get()

    // Makes a video through the app's RemoteDataSource and polls the backend until it has succeeded.
    private fun makeVideo(prompt: String): String = runBlocking {
        val id = remote.generateTextToVideo(prompt, null, null, null).getOrThrow().videoId!!
        // This version waits only for SUCCEEDED, polling with no pause between calls.
        while (remote.getGenerateStatus(id).getOrThrow().status != ResultStatus.SUCCEEDED) Unit
        id
    }

    private fun openResult(videoId: String, isExplore: Boolean) {
        activity.navController().navigate(ActionGlobalResultFragment(videoId, isExplore))
        waitFor { activity.navController().currentDestination?.id == R.id.resultFragment }
        // A non-empty prompt text is taken as the sign that the screen has loaded its video.
        waitFor { view<TextView>(R.id.promptText)?.text?.isNotEmpty() == true }
    }

    private fun navFragments() = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments

    private fun resultFragment(): ResultFragment = navFragments().first { it is ResultFragment } as ResultFragment

    // Moves the playlist to the video with this id, as the player's next/previous controls do.
    private fun showVideo(id: String) = with(resultFragment()) {
        // Finds the first playlist index whose video, read through viewModel.getVideoAt, has this
        // id, and seeks there at position 0. `first` throws if no index matches.
        player.seekTo((0 until player.mediaItemCount).first { viewModel.getVideoAt(it).getOrThrow().id == id }, 0)
    }

    @Test
    fun resultPlaysTheExploreVideoWithItsPrompt() {
        launchHome()
        activity.navController().navigate(ActionGlobalResultFragment("explore-1", true))
        waitFor { activity.navController().currentDestination?.id == R.id.resultFragment }
        waitFor { view<TextView>(R.id.promptText)?.text?.isNotEmpty() == true }
        assertTrue(view<TextView>(R.id.promptText)!!.text.startsWith("Two scarf-wearing grizzlies"))
        assertTrue(view<View>(R.id.promptText)!!.isShown)
        assertTrue(view<View>(R.id.tryButton)!!.isShown)
        // For an explore video, the prompt and Try are shown and Delete is GONE.
        assertEquals(View.GONE, view<View>(R.id.deleteButton)!!.visibility)
        val fragment = resultFragment()
        assertEquals(0, fragment.currentIndex)
        assertTrue(fragment.player.mediaItemCount > 0)
        // the clip's length is shown and the button starts playback, which moves the timeline
        fragment.player.playWhenReady = false
        waitFor { fragment.player.playbackState == Player.STATE_READY }
        assertEquals("0:03", view<TextView>(R.id.timeText)!!.text.toString())
        view<View>(R.id.playPauseButton)!!.performClick()
        assertTrue(fragment.player.playWhenReady)
        val slider = view<Slider>(R.id.timelineSlider)!!
        // The slider's range is the clip's length in milliseconds, 3000.
        assertEquals(3000f, slider.valueTo)
        waitFor { slider.value > 0f }
        slider.draw(Canvas(Bitmap.createBitmap(slider.width, slider.height, Bitmap.Config.ARGB_8888)))
        // dragging the timeline seeks there
        view<View>(R.id.playPauseButton)!!.performClick()
        // A touch two thirds across maps to about 2000 ms of 3000, and the assertion accepts any
        // position from 1500 to 2500 ms.
        val x = slider.width * 2f / 3
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, slider.height / 2f, 0))
        assertTrue(fragment.player.currentPosition in 1500L..2500L)
        // The remaining time must equal 3000 minus the current position, formatted by
        // ResourceResolver.formatDuration.
        waitFor { view<TextView>(R.id.remainingTimeText)!!.text.toString() == ResourceResolver.formatDuration(3000 - fragment.player.currentPosition) }
        // while the user drags the timeline the ticker leaves it alone
        val sliderListener = ResultSliderChangeListener(fragment)
        sliderListener.onStartTrackingTouch(slider)
        assertEquals(false, fragment.canUpdateProgress)
        sliderListener.onStopTrackingTouch(slider)
        assertTrue(fragment.canUpdateProgress)
    }

    @Test
    fun deleteRemovesTheOwnVideoAndClosesTheScreen() {
        launchHome()
        // Two own videos are made: the first is opened, then the player moves to the second, so
        // Delete acts on the video on screen.
        val opened = makeVideo("A red kite over a hill")
        val id = makeVideo("A heron in the reeds")
        openResult(opened, false)
        showVideo(id)
        assertTrue(view<View>(R.id.deleteButton)!!.isShown)
        view<View>(R.id.deleteButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After confirming, the app must return to generate and show the delete-success toast. The
        // backend must still hold the opened video but not the deleted one.
        waitFor { activity.navController().currentDestination?.id == R.id.generateFragment }
        assertEquals(activity.getString(R.string.result_toast_delete_success), ShadowToast.getTextOfLatestToast())
        val videos = runBlocking { remote.getGeneratedVideos().getOrThrow() }
        assertTrue(videos.none { it.id == id } && videos.any { it.id == opened })
    }

    @Test
    fun reportFlagsTheVideoAndClosesTheSheet() {
        launchHome()
        val opened = makeVideo("A lighthouse at dusk")
        val id = makeVideo("A fox in the snow")
        openResult(opened, false)
        showVideo(id)
        // Report opens a bottom sheet destination. The sheet has its own reportButton, which
        // shares the id with the screen's button and sends the report.
        view<View>(R.id.reportButton)!!.performClick()
        waitFor { activity.navController().currentDestination?.id == R.id.reportBottomSheetFragment }
        waitFor { navFragments().any { it is ReportBottomSheetFragment && it.view != null } }
        navFragments().first { it is ReportBottomSheetFragment }.requireView().findViewById<View>(R.id.reportButton).performClick()
        waitFor { activity.navController().currentDestination?.id == R.id.resultFragment }
        assertEquals(activity.getString(R.string.report_success), ShadowToast.getTextOfLatestToast())
        val videos = runBlocking { remote.getGeneratedVideos().getOrThrow() }
        // Only the video shown when Report was tapped is flagged.
        assertTrue(videos.single { it.id == id }.flagged && !videos.single { it.id == opened }.flagged)
    }

    @Test
    fun tryTakesTheExplorePromptBackToGenerate() {
        launchHome()
        openResult("explore-2", true)
        // The prompt is read from the view model at the current index. Try must then place that
        // prompt in the generate screen's editText.
        val prompt = resultFragment().viewModel.getVideoAt(resultFragment().currentIndex).getOrThrow().prompt
        view<View>(R.id.tryButton)!!.performClick()
        waitFor { activity.navController().currentDestination?.id == R.id.generateFragment }
        waitFor { view<TextView>(R.id.editText)?.text?.toString() == prompt }
    }

    @Test
    fun saveStoresTheVideoAndShareOpensTheShareSheet() {
        launchHome()
        openResult("explore-1", true)
        // Download must toast success and write a Downloads row whose display name starts with the
        // video id and whose content is not empty.
        view<View>(R.id.downloadButton)!!.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.result_toast_download_success), ShadowToast.getTextOfLatestToast())
        val app = ApplicationProvider.getApplicationContext<App>()
        app.contentResolver.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { rows ->
            assertTrue(rows.moveToFirst())
            assertTrue(rows.getString(rows.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)).startsWith("explore-1"))
            val row = ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, rows.getLong(rows.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)))
            assertTrue(app.contentResolver.openInputStream(row)!!.use { it.readBytes() }.isNotEmpty())
        }
        // Earlier recorded starts are cleared, so the next started activity must be the share
        // chooser.
        shadowOf(activity).clearNextStartedActivities()
        view<View>(R.id.shareButton)!!.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps an ACTION_SEND of "video/mp4". Its EXTRA_STREAM must be a URI under
        // the app's ".fileprovider" authority that opens to non-empty bytes.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("video/mp4", send.type)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("${app.packageName}.fileprovider", uri.authority)
        assertTrue(app.contentResolver.openInputStream(uri)!!.use { it.readBytes() }.isNotEmpty())
    }
}
