/*
 * Launches MainActivity on a first run against a local BackendServer and checks the path from the
 * splash screen to the welcome screen, with its player, legal text and continue button shown. It
 * then checks the user the startup stored: an auth token, the credit balance, a push token kept
 * apart from the user id, and the purchases SDK configured with that same id.
 */
package com.callevel.videogen

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.callevel.videogen.ui.main.MainActivity
import com.google.firebase.messaging.FirebaseMessaging
import com.revenuecat.purchases.Purchases
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FirstRunTest {
    private val backend = BackendServer()

    @Before
    fun startBackend() {
        System.setProperty("videogen.serverUrl", backend.start())
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun firstRunGoesFromTheSplashToTheWelcomeScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navController = activity.navController()
        assertEquals(R.id.splashFragment, navController.currentDestination?.id)
        // Checks up to 100 times. Each round lets the main looper run 100 ms of posted work and
        // sleeps the real thread 20 ms so background work can finish. return@repeat skips only one
        // round, so once the welcome screen is reached, the remaining rounds return at once.
        repeat(100) {
            if (navController.currentDestination?.id == R.id.welcomeFragment) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertEquals(R.id.welcomeFragment, navController.currentDestination?.id)
        val root = activity.window.decorView
        listOf(R.id.playerView, R.id.legalAgreementText, R.id.continueButton).forEach {
            assertTrue(root.findViewById<View>(it).isShown)
        }
        val app = ApplicationProvider.getApplicationContext<App>()
        val user = app.component.localDataSource.get().getUser()
        assertTrue(Purchases.isConfigured)
        // The purchases SDK has to be configured with the app's own user id.
        assertEquals(user.id, Purchases.sharedInstance.appUserID)
        assertNotNull(user.authToken)
        assertEquals(10, user.membership.creditBalance)
        // the push token is kept as the push token, and the user id stays
        val pushToken = FirebaseMessaging.getInstance().token.result
        assertEquals(pushToken, user.fcmToken)
        assertNotEquals(pushToken, user.id)
    }
}
