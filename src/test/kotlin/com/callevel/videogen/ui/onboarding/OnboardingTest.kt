/*
 * Robolectric tests of the first-run flow in MainActivity: the welcome screen, the notification
 * permission request, the onboarding pages, the legal page, the review screen and the switch to
 * home. Onboarding is never marked done here, so every launch starts at welcomeFragment. Extension
 * helpers on MainActivity wait for a destination, find the fragment on screen inside the
 * NavHostFragment and click views in it. continueFromWelcome answers the recorded permission
 * request itself and must run before any test that needs the pages.
 */
package com.callevel.videogen.ui.onboarding

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.text.Spanned
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.callevel.videogen.App
import com.callevel.videogen.R
import com.callevel.videogen.ui.main.MainActivity
import app.onboarding.OnboardingFragment2
import onboarding.OnboardingLinkSpan
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    /**
     * JUnit 4 makes a new instance of the class for each test method, so each test gets its own
     * server.
     */
    private val backend = BackendServer()

    @Before
    fun startBackend() {
        System.setProperty("videogen.serverUrl", backend.start())
    }

    @After
    fun stopBackend() = backend.stop()

    /**
     * Advances the main looper while the destination is checked, then asserts that the current
     * destination is the expected one. It idles once more so work posted by the new screen runs
     * before the caller goes on.
     */
    private fun MainActivity.waitFor(destination: Int) {
        repeat(100) {
            if (navController().currentDestination?.id == destination) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertEquals(destination, navController().currentDestination?.id)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Looks the id up only inside the view of the fragment currently on screen, so the same id on
     * different screens, such as continueButton, resolves to the right one.
     */
    private fun MainActivity.click(id: Int) = currentFragment().requireView().findViewById<TextView>(id).performClick()

    /**
     * Takes the first NavHostFragment among the activity's fragments. Its primary navigation
     * fragment is the destination now shown.
     */
    private fun MainActivity.currentFragment() = supportFragmentManager.fragments
        .filterIsInstance<androidx.navigation.fragment.NavHostFragment>().first().childFragmentManager.primaryNavigationFragment!!

    private fun startAtWelcome() = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        .apply { waitFor(R.id.welcomeFragment) }

    // Continue asks for the notification permission; once answered, the pages follow.
    private fun MainActivity.continueFromWelcome() {
        click(R.id.continueButton)
        val request = shadowOf(this).lastRequestedPermission
        // Continue must request exactly one permission, POST_NOTIFICATIONS.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // Delivers a grant for the recorded request code. Only after this answer does navigation
        // move on to the onboarding pages.
        onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        waitFor(R.id.onboardingFragment)
    }

    @Test
    fun welcomeContinueAsksForNotificationsThenOpensThePages() {
        startAtWelcome().continueFromWelcome()
    }

    @Test
    fun welcomeLegalLinksOpenTheLegalPage() {
        val activity = startAtWelcome()
        val text = activity.findViewById<TextView>(R.id.legalAgreementText)
        // The legal text must carry two OnboardingLinkSpan links. Clicking the second opens
        // legalFragment with a "url" argument ending in "policy".
        val spans = (text.text as Spanned).getSpans(0, text.text.length, OnboardingLinkSpan::class.java)
        assertEquals(2, spans.size)
        spans[1].onClick(text)
        activity.waitFor(R.id.legalFragment)
        assertTrue(activity.navController().currentBackStackEntry!!.arguments!!.getString("url")!!.endsWith("policy"))
    }

    @Test
    fun pagesContinuePageByPageThenToReview() {
        val activity = startAtWelcome()
        activity.continueFromWelcome()
        val pager = activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.pager)
        val typewriter = activity.findViewById<TextView>(R.id.typewriter)
        // Just after the pages open, the typewriter has fewer than 10 characters. Four seconds of
        // looper time later, its text starts with the expected prompt.
        assertTrue(typewriter.text.length < 10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(typewriter.text.startsWith("Two scarf-wearing grizzlies"))
        // Two Continue taps move the pager to pages 1 and 2. The third tap leaves the pager for
        // the review screen.
        repeat(2) {
            activity.click(R.id.continueButton)
            assertEquals(it + 1, pager.currentItem)
        }
        activity.click(R.id.continueButton)
        activity.waitFor(R.id.reviewFragment)
    }

    @Test
    fun reviewGoesHomeAndTheNextStartOpensHome() {
        val activity = startAtWelcome()
        activity.continueFromWelcome()
        // Jumps from the pages to review through the nav action, skipping the page-by-page taps.
        activity.navController().navigate(R.id.action_onboardingFragment_to_reviewFragment)
        activity.waitFor(R.id.reviewFragment)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        activity.click(R.id.continueButton)
        activity.waitFor(R.id.generateFragment)
        val app = ApplicationProvider.getApplicationContext<App>()
        // Continue on review stores the onboarding flag. A freshly built MainActivity then opens
        // straight at generateFragment.
        assertTrue(app.component.localDataSource.get().getHasDoneOnboarding())
        Robolectric.buildActivity(MainActivity::class.java).setup().get().waitFor(R.id.generateFragment)
    }

    @Test
    fun reviewPaywallResultGoesHome() {
        val activity = startAtWelcome()
        activity.continueFromWelcome()
        activity.navController().navigate(R.id.action_onboardingFragment_to_reviewFragment)
        activity.waitFor(R.id.reviewFragment)
        (activity.currentFragment() as ReviewFragment).onResult(app.paywall.PaywallClosed)
        // PaywallClosed, passed to ReviewFragment.onResult just above, must lead to
        // generateFragment. It must also make that screen the graph's start destination and store
        // the onboarding flag.
        activity.waitFor(R.id.generateFragment)
        assertEquals(R.id.generateFragment, activity.navController().graph.startDestinationId)
        assertTrue(ApplicationProvider.getApplicationContext<App>().component.localDataSource.get().getHasDoneOnboarding())
    }

    @Test
    fun promptPageClipPausesWhenTheAppGoesToTheBackground() {
        // The controller is kept so the activity can later be driven through pause and stop.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get().apply { waitFor(R.id.welcomeFragment) }
        activity.continueFromWelcome()
        // The prompt page is an OnboardingFragment2 among the child fragments of the onboarding
        // screen.
        val page = activity.currentFragment().childFragmentManager.fragments.filterIsInstance<OnboardingFragment2>().first()
        page.player!!.play()
        // After pause and stop, playWhenReady must be false, so the page's player does not keep
        // playing in the background.
        controller.pause().stop()
        assertFalse(page.player!!.playWhenReady)
    }
}
