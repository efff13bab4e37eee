/*
 * Robolectric tests of the history tab in MainActivity, each run against a BackendServer that is
 * started before the test and stopped after it. The server's URL reaches the app through the
 * "videogen.serverUrl" system property. A test first calls launchHome, creates videos straight
 * through the app's remote source with makeVideo, and only then opens history, so the list loads
 * what the backend already holds. Every asynchronous step, such as navigation, list loading,
 * action mode or refresh, is awaited with waitFor. waitFor drives the paused main looper until a
 * condition holds.
 */
package com.callevel.videogen.ui.history

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.model.ResultStatus
import backend.BackendServer
import history.VideoAdapter
import com.callevel.videogen.App
import com.callevel.videogen.R
import com.callevel.videogen.ui.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    private val backend = BackendServer()
    private lateinit var activity: MainActivity
    /**
     * This is a getter, so each use fetches the remote source from the application's component at
     * that moment instead of holding one captured when the test class is built.
     */
    private val remote get() = ApplicationProvider.getApplicationContext<App>().component.remoteSource.get()

    @Before
    fun startBackend() {
        // This runs in @Before, ahead of every activity launch in the tests, so the app can be
        // pointed at the server started here.
        System.setProperty("videogen.serverUrl", backend.start())
    }

    @After
    fun stopBackend() = backend.stop()

    private fun launchHome() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // Storing the onboarding flag before the activity is built is what lets the launch end on
        // generateFragment instead of the welcome screen.
        runBlocking { app.component.localDataSource.get().setHasDoneOnboarding(true) }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.navController().currentDestination?.id == R.id.generateFragment }
    }

    /**
     * Runs up to 100 rounds. Each round checks the condition, advances the main looper's clock by
     * 100 ms and sleeps 20 ms of real time so background work such as network calls can progress.
     * The worst case is about 10 s of looper time and 2 s of real time, after which a last check
     * fails the test with "condition not reached".
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue("condition not reached", condition())
    }

    // Starts a video through the app's RemoteDataSource; polls the backend until it ends unless it should stay active.
    private fun makeVideo(prompt: String, finish: Boolean = true): String = runBlocking {
        // Only the prompt is passed; the other three arguments are null. getOrThrow turns a failed
        // result into an exception, and `!!` requires the response to carry a video id.
        val id = remote.generateTextToVideo(prompt, null, null, null).getOrThrow().videoId!!
        // When finish is true, the status is polled with no pause until it is SUCCEEDED or FAILED.
        // When finish is false, `&&` short-circuits, no status call is made, and the video is left
        // in whatever state the backend gave it.
        while (finish && remote.getGenerateStatus(id).getOrThrow().status.let {
                it != ResultStatus.SUCCEEDED && it != ResultStatus.FAILED
            }) Unit
        id
    }

    private fun openHistory(): HistoryFragment {
        // Selecting the history item on the bottom bar exercises the bar's link to navigation. The
        // two waits then cover the destination change and the creation of the fragment's view.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationBar).selectedItemId = R.id.historyFragment
        waitFor { activity.navController().currentDestination?.id == R.id.historyFragment }
        waitFor { fragment()?.view != null }
        return fragment()!!
    }

    /**
     * The HistoryFragment is a child of the primary navigation fragment, the nav host, and this
     * returns null until it has been added there.
     */
    private fun fragment() = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
        .firstOrNull { it is HistoryFragment } as HistoryFragment?

    private fun card(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Idles the looper so a dialog opened by the last click is showing, then reads its title from
     * appcompat's alertTitle view. It dismisses the dialog so it does not stay over the list for
     * the next click.
     */
    private fun latestDialogTitle(): String {
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val title = dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()
        dialog.dismiss()
        return title
    }

    @Test
    fun historyShowsEachStatusAndOpensWhatIsReady() {
        launchHome()
        // Three videos are made oldest to newest. The first succeeds, the second ends FAILED (as
        // the order checked below shows), and the third is left active.
        val succeeded = makeVideo("A paper boat on a stream")
        makeVideo("A glitch in the sky")
        makeVideo("A slow sunrise", finish = false)
        val fragment = openHistory()
        val list = fragment.binding!!.list
        // Waits for both three items and a bound holder at position 2, because card() requires a
        // view holder at every position it is asked for.
        waitFor { list.adapter?.itemCount == 3 && list.findViewHolderForAdapterPosition(2) != null }
        // newest first: active, failed, succeeded
        val spinner = R.id.loadingProgressIndicator
        // Only the still-active video's card shows the loading indicator.
        assertEquals(View.VISIBLE, card(list, 0).findViewById<View>(spinner).visibility)
        assertEquals(View.GONE, card(list, 1).findViewById<View>(spinner).visibility)
        assertEquals(View.GONE, card(list, 2).findViewById<View>(spinner).visibility)
        // The active card opens a dialog titled with R.string.unavailable and the failed card a
        // generation-failed dialog. Only the succeeded card navigates, passing its id as the
        // "videoId" argument of the result screen.
        card(list, 0).performClick()
        assertEquals(activity.getString(R.string.unavailable), latestDialogTitle())
        card(list, 1).performClick()
        assertEquals(activity.getString(R.string.generation_failed_title), latestDialogTitle())
        card(list, 2).performClick()
        waitFor { activity.navController().currentDestination?.id == R.id.resultFragment }
        assertEquals(succeeded, activity.navController().currentBackStackEntry!!.arguments!!.getString("videoId"))
    }

    @Test
    fun longPressSelectsAndTheActionRemovesTheSelectedVideos() {
        launchHome()
        val first = makeVideo("A paper boat on a stream")
        val second = makeVideo("A lighthouse at dusk")
        val fragment = openHistory()
        val list = fragment.binding!!.list
        waitFor { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }
        // A long press starts action mode with one video selected, and the toolbar's select_all
        // item then raises the count to 2.
        card(list, 0).performLongClick()
        waitFor { fragment.actionMode != null }
        assertEquals(1, fragment.viewModel.state.value.selectedCount)
        fragment.binding!!.toolbar.menu.performIdentifierAction(R.id.select_all, 0)
        waitFor { fragment.viewModel.state.value.selectedCount == 2 }
        // Calls the action mode callback directly with a fake menu item for action_save. The test
        // then expects the empty state to show and both ids to be gone from the backend's list.
        fragment.actionModeCallback.onActionItemClicked(fragment.actionMode, RoboMenuItem(R.id.action_save))
        waitFor { fragment.binding!!.emptyStateGroup.isShown }
        val left = runBlocking { remote.getGeneratedVideos().getOrThrow() }.map { it.id }
        assertTrue(first !in left && second !in left)
        // The fragment keeps its view after every item is removed.
        assertNotNull(fragment.view)
    }

    // Drags a finger down from the top of the list, far enough to start a refresh.
    private fun pullDown(view: View) {
        // The gesture starts at the horizontal centre, 10 px from the top. It moves in ten steps
        // of 60 px each, 16 ms apart, and lifts at y = 610 after 200 ms, a 600 px drag in all.
        val x = view.width / 2f
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 10f, 0))
        for (step in 1..10) view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 16, MotionEvent.ACTION_MOVE, x, 10f + step * 60, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, x, 610f, 0))
    }

    @Test
    fun pullToRefreshShowsANewVideo() {
        launchHome()
        // One video exists before history opens, so the list first shows one item. The second
        // video is made after the list has loaded and can only appear through a refresh.
        makeVideo("A paper boat on a stream")
        val fragment = openHistory()
        val list = fragment.binding!!.list
        waitFor { list.adapter?.itemCount == 1 }
        val made = makeVideo("A lighthouse at dusk")
        val refresh = fragment.binding!!.historySwipeRefresh
        pullDown(refresh)
        // Refreshing must already be on right after the gesture, before any looper time passes.
        assertTrue(refresh.isRefreshing)
        // Robolectric runs the spinner's animation but, as it does not draw, never tells the spinner that it ended.
        val spinner = (0 until refresh.childCount).map(refresh::getChildAt).first { it !== list }
        // Waits for the spinner's animation to be cleared, then calls View's private
        // onAnimationEnd by reflection so the refresh can go on.
        waitFor { spinner.animation == null }
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        waitFor { list.adapter?.itemCount == 2 && !refresh.isRefreshing }
        // The newly made video must lead the adapter's list, since history is newest first.
        assertEquals(made, (list.adapter as VideoAdapter).currentList.first().video.id)
    }
}
