/*
 * Robolectric tests of the paywalls that MainActivity starts for a result, from the Pro and
 * Credits buttons, a push extra or the offer shortcut. Robolectric only records started
 * activities, so paywallStartedBy takes the recorded intent and builds PaywallActivity from it.
 * The offering decides which container destination the paywall's nav host shows, and tests read it
 * with currentDestination. Tests also check visible text through texts, package selection,
 * purchase and restore dialogs, the flash-sale countdown and the fallback after closing. idleUntil
 * never fails by itself, so callers assert afterwards where the condition matters.
 */
package com.callevel.videogen.ui.paywall

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.paywall.PaywallArgs
import backend.BackendServer
import com.callevel.videogen.App
import com.callevel.videogen.R
import com.callevel.videogen.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import com.callevel.videogen.ui.paywall.credits.PaywallCreditFragment
import com.revenuecat.purchases.Purchases
import paywall.PaywallContract
import com.callevel.videogen.ui.paywall.subscriptions.SubscriptionsPaywallFragment
import org.robolectric.shadows.ShadowDialog
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    private val backend = BackendServer()

    @Before
    fun startBackend() {
        System.setProperty("videogen.serverUrl", backend.start())
        // Marks onboarding done before any test builds an activity, so every MainActivity launch
        // here goes home.
        val app = ApplicationProvider.getApplicationContext<App>()
        runBlocking { app.component.localDataSource.get().setHasDoneOnboarding(true) }
    }

    @After
    fun stopBackend() = backend.stop()

    /**
     * Runs up to 100 rounds of 100 ms looper time and 20 ms real sleep, returning as soon as the
     * condition holds. If the condition never holds, it simply returns.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(100) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    // Starts the app on home and returns the Generate tab's root view.
    private fun home(intent: Intent? = null): MainActivity {
        // Building from a given intent lets extras such as "paywallPlacementId", or a shortcut's
        // intent, reach MainActivity at launch.
        val controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)
        val activity = controller.setup().get()
        idleUntil { activity.navController().currentDestination?.id == R.id.generateFragment }
        assertEquals(R.id.generateFragment, activity.navController().currentDestination?.id)
        return activity
    }

    // The paywall the app asked for, started as Android would.
    private fun paywallStartedBy(activity: Activity): PaywallActivity {
        var started: Intent? = null
        // nextStartedActivityForResult takes the next recorded request off the shadow's queue, and
        // `also` keeps its intent once one appears. A later call therefore sees only paywalls
        // started after this one.
        idleUntil { shadowOf(activity).nextStartedActivityForResult?.intent?.also { started = it } != null }
        assertNotNull(started)
        // A phone-sized screen, so that the paywall's lists get room to show their items.
        RuntimeEnvironment.setQualifiers("w411dp-h891dp")
        // The paywall is created from the captured intent, so it receives the arguments
        // MainActivity put there.
        val paywall = Robolectric.buildActivity(PaywallActivity::class.java, started).setup().get()
        // Waits until the paywall's nav host has picked a destination from the offering.
        idleUntil { paywall.currentDestination() != null }
        return paywall
    }

    private fun PaywallActivity.currentDestination(): Int? =
        (supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).navController.currentDestination?.id

    /**
     * Runs pending transactions on the nav host's child manager so a just-navigated fragment is
     * present, then returns the first fragment of type T. Calling `first` throws if there is none.
     */
    private inline fun <reified T> PaywallActivity.screen(): T =
        supportFragmentManager.findFragmentById(R.id.navHost)!!.childFragmentManager
            .also { it.executePendingTransactions() }.fragments.first { it is T } as T

    /**
     * Collects the non-blank text of each shown TextView depth first. A view that is not shown is
     * skipped together with its whole subtree, so hidden labels never count.
     */
    private fun texts(root: View): List<String> = buildList {
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) add(v.text.toString())
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
    }

    @Test
    fun proButtonOpensTheCurrentOfferingsPaywall() {
        val activity = home()
        activity.findViewById<View>(R.id.buttonPro).performClick()
        val paywall = paywallStartedBy(activity)
        // The Pro button opens the "subscriptions" offering, which is shown in container_default.
        assertEquals("subscriptions", paywall.paywallViewModel.offering.identifier)
        assertEquals(R.id.container_default, paywall.currentDestination())
    }

    @Test
    fun subscriptionsPaywallRefusedPurchaseShowsTheErrorAndLeavesTheUserUnpaid() {
        val activity = home()
        activity.findViewById<View>(R.id.buttonPro).performClick()
        val paywall = paywallStartedBy(activity)
        val root = paywall.window.decorView
        assertTrue(texts(root).containsAll(listOf("Unlock VideoGen Pro", "Faster generation")))
        val packages = root.findViewById<RecyclerView>(R.id.packages_recycler)
        // Three packages are listed and the annual one is preselected. Clicking the first row
        // switches the selection to weekly.
        assertEquals(3, packages.adapter!!.itemCount)
        assertTrue(texts(packages).containsAll(listOf("Weekly", "Billed every week", "$6.99")))
        val screen = paywall.screen<SubscriptionsPaywallFragment>()
        assertEquals("\$rc_annual", screen.paywallViewModel.selectedPackage?.identifier)
        packages.getChildAt(0).performClick()
        // Idling lets the click's selection update run before the view model is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("\$rc_weekly", screen.paywallViewModel.selectedPackage?.identifier)
        // The purchase is refused in these tests. An error dialog must appear, the stored user
        // must have no active subscription, and the paywall must stay open.
        root.findViewById<View>(R.id.purchase_button).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(texts(dialog.window!!.decorView).contains(paywall.getString(R.string.purchase_error_message)))
        val user = ApplicationProvider.getApplicationContext<App>().component.localDataSource.get().getUser()
        assertFalse(user.membership.hasActiveSub)
        assertFalse(paywall.isFinishing)
        dialog.dismiss()
        // The terms text navigates inside the paywall to legalFragment.
        root.findViewById<View>(R.id.terms_text).performClick()
        idleUntil { paywall.currentDestination() == R.id.legalFragment }
        assertEquals(R.id.legalFragment, paywall.currentDestination())
    }

    // A push that names a placement opens that placement's paywall from the app's start.
    private fun paywallFromPush(placementId: String): PaywallActivity {
        // The "paywallPlacementId" extra on the launch intent is what makes MainActivity open that
        // placement's paywall.
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("paywallPlacementId", placementId)
        return paywallStartedBy(home(intent))
    }

    /**
     * A shared check for paywalls whose purchase is refused: tap purchase, wait for a dialog,
     * require the error message in it, then dismiss it.
     */
    private fun PaywallActivity.refusedPurchaseShowsTheError() {
        findViewById<View>(R.id.purchase_button).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(texts(dialog.window!!.decorView).contains(getString(R.string.purchase_error_message)))
        dialog.dismiss()
    }

    @Test
    fun creditsPaywallPreselectsTheRecommendedPackage() {
        val activity = home()
        // The Credits button opens container_v1.
        activity.findViewById<View>(R.id.buttonCredits).performClick()
        val paywall = paywallStartedBy(activity)
        assertEquals(R.id.container_v1, paywall.currentDestination())
        val screen = paywall.screen<PaywallCreditFragment>()
        // Preselection arrives asynchronously, so this waits for it. credits_300 is expected to be
        // preselected, and packageEnd then switches to credits_1000.
        idleUntil { screen.viewModel.selectedPackage != null }
        assertTrue(texts(paywall.window.decorView).containsAll(listOf("Get more credits", "100 credits", "300 credits", "1000 credits")))
        assertEquals("credits_300", screen.viewModel.selectedPackage?.identifier)
        screen.binding.creditPackageGroup.packageEnd.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("credits_1000", screen.viewModel.selectedPackage?.identifier)
        paywall.refusedPurchaseShowsTheError()
    }

    @Test
    fun flashSaleCountsDownAndClosesAtZero() {
        // The "shortcut" placement shows the flash-sale layout, container_v2.
        val paywall = paywallFromPush("shortcut")
        assertEquals(R.id.container_v2, paywall.currentDestination())
        val root = paywall.window.decorView
        // The countdown starts by showing "09" and "59". After 61 s of looper time an "08" must be
        // shown and the paywall still open. Ten more minutes, beyond what is left, must finish the
        // paywall.
        assertTrue(texts(root).containsAll(listOf("Flash sale", "50% OFF", "$59.99", "Now only $29.99", "09", "59")))
        val originalPrice = root.findViewById<TextView>(R.id.original_price)
        // The original price must be drawn with the strike-through paint flag.
        assertTrue(originalPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(texts(root).contains("08"))
        assertFalse(paywall.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        assertTrue(paywall.isFinishing)
    }

    @Test
    fun blackFridayShowsItsOffer() {
        // "black_friday" shows container_v3. Its banner image is set asynchronously, so the test
        // waits for a drawable.
        val paywall = paywallFromPush("black_friday")
        assertEquals(R.id.container_v3, paywall.currentDestination())
        assertTrue(texts(paywall.window.decorView).containsAll(listOf("Black Friday", "Our biggest sale of the year", "50% OFF", "$29.99")))
        val banner = paywall.findViewById<android.widget.ImageView>(R.id.banner_image)
        idleUntil { banner.drawable != null }
        assertNotNull(banner.drawable)
        paywall.refusedPurchaseShowsTheError()
    }

    @Test
    fun restoreFindsNoPurchaseHistoryThenCloseReturns() {
        val activity = home()
        activity.findViewById<View>(R.id.buttonPro).performClick()
        val paywall = paywallStartedBy(activity)
        // Restore with no earlier purchase must show the no-purchase-history message. The close
        // button then finishes with RESULT_OK.
        paywall.findViewById<View>(R.id.restore_button).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // The billing stand-in has no purchase for the user: the sync use case finds no history.
        assertTrue(texts(dialog.window!!.decorView).contains(paywall.getString(R.string.no_purchase_history_to_restore_message)))
        dialog.dismiss()
        paywall.findViewById<View>(R.id.paywall_close_button).performClick()
        assertTrue(paywall.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(paywall).resultCode)
    }

    @Test
    fun theTemplateIdPicksTheScreen() {
        // Five offerings, each mapped to the container it must open, one per template.
        val expected = mapOf(
            "subscriptions" to R.id.container_default, "credits" to R.id.container_v1, "flash_sale" to R.id.container_v2,
            "black_friday" to R.id.container_v3, "cancel_offer" to R.id.container_v4,
        )
        val context = ApplicationProvider.getApplicationContext<App>()
        // MainActivity is built and Purchases.isConfigured awaited before any paywall is made.
        // Each paywall is then built straight from PaywallContract(0)'s intent, with PaywallArgs
        // holding the offering and null.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil { Purchases.isConfigured }
        expected.forEach { (offering, screen) ->
            val intent = PaywallContract(0).createIntent(context, PaywallArgs(offering, null))
            val paywall = Robolectric.buildActivity(PaywallActivity::class.java, intent).setup().get()
            idleUntil { paywall.currentDestination() != null }
            // The offering id is the failure message, so a mismatch names the template that went
            // wrong.
            assertEquals(offering, screen, paywall.currentDestination())
        }
    }

    @Test
    fun closingTheShortcutPaywallOpensTheFallbackPaywall() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("paywallPlacementId", "shortcut")
        val activity = home(intent)
        var started: Intent? = null
        // The first paywall's intent is captured here and consumed from the queue, so the later
        // paywallStartedBy call can only see the fallback.
        idleUntil { shadowOf(activity).nextStartedActivityForResult?.intent?.also { started = it } != null }
        val paywall = Robolectric.buildActivity(PaywallActivity::class.java, started).setup().get()
        idleUntil { paywall.currentDestination() != null }
        paywall.findViewById<View>(R.id.close_button).performClick()
        assertTrue(paywall.isFinishing)
        // Hands the closed paywall's result code and intent back to MainActivity as the answer to
        // the captured request. MainActivity must then start a paywall for the "fallback"
        // placement, also shown in container_v2.
        shadowOf(activity).receiveResult(started, shadowOf(paywall).resultCode, shadowOf(paywall).resultIntent)
        val fallback = paywallStartedBy(activity)
        assertEquals("fallback", fallback.paywallViewModel.args.placementId)
        assertEquals(R.id.container_v2, fallback.currentDestination())
    }

    @Test
    fun theOfferShortcutOpensTheShortcutPaywall() {
        val activity = home()
        // MainActivity must have published exactly one dynamic shortcut with id "shortcut_offer".
        // Launching a new MainActivity from its intent must open the "shortcut" placement's
        // paywall.
        val shortcut = activity.getSystemService(android.content.pm.ShortcutManager::class.java)
            .dynamicShortcuts.single { it.id == "shortcut_offer" }
        val paywall = paywallStartedBy(home(shortcut.intent))
        assertEquals("shortcut", paywall.paywallViewModel.args.placementId)
        assertEquals(R.id.container_v2, paywall.currentDestination())
    }
}
