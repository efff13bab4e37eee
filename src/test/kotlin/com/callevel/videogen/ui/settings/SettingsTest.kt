/*
 * Robolectric tests that drive MainActivity from the home screen into settings and the screens it
 * opens. Each test runs against a fresh local BackendServer, whose address goes into a system
 * property before any activity is built. openSettings marks onboarding done, waits for home and a
 * session token, records that token, then clicks through to settings. Every later step waits with
 * idleUntil and reads the front screen through shown(). restoreAPaidSubscription swaps the shared
 * Purchases instance so restore finds a paid entitlement.
 */
package com.callevel.videogen.ui.settings

import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.ClipboardManager
import android.content.Intent
import android.Manifest
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.constraintlayout.motion.widget.MotionLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.callevel.videogen.ui.generate.GenerateFragment
import androidx.navigation.fragment.findNavController
import androidx.test.core.app.ApplicationProvider
import app.preferences.UserSessionManager
import backend.BackendServer
import com.callevel.videogen.App
import com.callevel.videogen.R
import com.callevel.videogen.ui.main.MainActivity
import com.callevel.videogen.ui.settings.managesub.ManageSubscriptionFragment
import com.callevel.videogen.ui.settings.helpcenter.HelpCenterFragment
import com.callevel.videogen.ui.settings.language.LanguageChangeBottomSheet
import model.AppLanguage
import com.callevel.videogen.ui.paywall.PaywallActivity
import com.callevel.videogen.ui.settings.managesub.SubscriptionStatus
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import androidx.recyclerview.widget.RecyclerView
import com.callevel.videogen.ui.paywall.cancel.PaywallCancelFragment
import com.callevel.videogen.ui.settings.managesub.survey.CancelSurveyFragment
import survey.SurveyPagesFragment
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.Store
import org.robolectric.shadows.ShadowDialog
import util.mapRevenueCatStateToAppStatus
import java.util.Date
import com.callevel.videogen.ui.settings.login.LoginBottomSheetFragment
import com.callevel.videogen.ui.settings.promo.PromoBottomSheetFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * JUnit makes a new test instance per method, so each test gets its own server and its own
     * data.
     */
    private val backend = BackendServer()
    private lateinit var activity: MainActivity
    /**
     * Set by openSettings; the login tests compare against it to tell whether signing in replaced
     * the session token.
     */
    private var tokenBefore: String? = null
    /**
     * Re-read on every access, so it always reflects the current app component; the cast throws if
     * the local data source is of another type.
     */
    private val session get() =
        ApplicationProvider.getApplicationContext<App>().component.localDataSource.get() as UserSessionManager

    @Before
    fun startBackend() {
        System.setProperty("videogen.serverUrl", backend.start())
    }

    @After
    fun stopBackend() = backend.stop()

    /**
     * Polls up to 150 rounds. Each round advances the main looper by 100 ms of virtual time, then
     * sleeps 20 ms of real time so background work such as backend replies can land. That gives up
     * to 15 s of looper time and about 3 s of real sleep.
     */
    private fun idleUntil(check: () -> Boolean) {
        repeat(150) {
            if (check()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // The final check turns a timeout into a test failure instead of letting the test go on
        // with stale state.
        assertTrue(check())
    }

    // Onboarding done, the app opens home; the Generate tab's settings button opens settings.
    private fun openSettings(): SettingsFragment {
        // Done before the activity is built, so the launch already sees onboarding as finished.
        runBlocking { session.setHasDoneOnboarding(true) }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.navController()
        // Waiting for a token as well as the destination makes sure a session exists before
        // settings reads the account.
        idleUntil { nav.currentDestination?.id == R.id.generateFragment && session.getUser().authToken != null }
        tokenBefore = session.getUser().authToken
        activity.findViewById<View>(R.id.buttonSettings).performClick()
        idleUntil { shown() is SettingsFragment }
        return shown() as SettingsFragment
    }

    /**
     * The last child fragment of the host found by that id is whatever is on top, including bottom
     * sheets; `!!` throws if the host is missing, and the result is null while it has no children.
     */
    private fun shown(): Fragment? =
        activity.supportFragmentManager.findFragmentById(2131362448)!!.childFragmentManager.fragments.lastOrNull()

    // A finger on a row's button, as Android hands the touch on: the row clicks when the button does not take it.
    private fun tap(button: View) {
        // Events go to the parent row with coordinates at the button's center in the row's space;
        // for example, x = 40 and width = 100 give 90.
        val row = button.parent as View
        // Until layout runs the width is 0, and the touch would land on the button's corner.
        idleUntil { button.width > 0 }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            row.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, button.x + button.width / 2f, button.y + button.height / 2f, 0))
        }
        // Runs the click callbacks that the touch posted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The toolbar's first ImageButton child; first() throws NoSuchElementException if there is
     * none.
     */
    private fun toolbarButton(toolbar: View) =
        (0 until (toolbar as ViewGroup).childCount).map { toolbar.getChildAt(it) }.first { it is android.widget.ImageButton }

    /**
     * The caller's lambda decides how the sheet is opened. The binding's first and second views
     * receive the email and password, and the third must be enabled before it is clicked. The
     * sheet is returned so the caller can read its snackbar.
     */
    private fun login(email: String, password: String, open: (SettingsFragment) -> Unit): LoginBottomSheetFragment {
        open(openSettings())
        idleUntil { shown() is LoginBottomSheetFragment }
        val sheet = shown() as LoginBottomSheetFragment
        (sheet.binding!!.first as TextView).text = email
        (sheet.binding!!.second as TextView).text = password
        assertTrue(sheet.binding!!.third.isEnabled)
        sheet.binding!!.third.performClick()
        return sheet
    }

    @Test
    fun settingsShowTheFreeAccountAndTheBannerOpensItsPaywall() {
        val settings = openSettings()
        // A new account shows 10 credits; the promo tests start from the same 10.
        idleUntil { settings.binding.header.creditsText.text == "10" }
        with(settings.binding) {
            assertTrue(proBanner.isShown)
            assertTrue(header.containerFree.isShown && header.containerLogin.isShown && header.continerCredit.isShown)
            assertTrue(!header.containerPro.isShown && !content.manageSubscriptionContainer.isShown)
            // the help articles, promo code and log-in rows show; the account usage row stays out of sight
            assertTrue(listOf(header.bottomRow, panel.middleItem, header.middleRow).all { it.isShown } && !summary.accountRow.isShown)
            // The shown id must match the session's user id, and the version text must read
            // 2.5.10.
            assertEquals(session.getUser().id, (summary.userIdText as TextView).text.toString())
            assertEquals("2.5.10", (summary.versionText as TextView).text.toString())
            card.performClick()
        }
        // peek leaves the intent in the queue; the nextStartedActivity call below consumes it.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(PaywallActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    // The billing stand-in, set to paid: an active, renewing Play subscription; a restore brings it in.
    private fun restoreAPaidSubscription(): SettingsFragment {
        val settings = openSettings()
        // The subclass answers getCustomerInfo synchronously with one "pro" entitlement: active,
        // renewing, Play Store, no billing-issue date. It expires now plus 2,592,000,000 ms, which
        // is 30 days.
        Purchases.sharedInstance = object : Purchases(Purchases.sharedInstance.appUserID) {
            override fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) = callback.onReceived(
                CustomerInfo(EntitlementInfos(mapOf("pro" to EntitlementInfo("pro", true, true, Store.PLAY_STORE, Date(System.currentTimeMillis() + 2_592_000_000L), null))))
            )
        }
        // Restore. The confirmation dialog is dismissed so that later alertTitle() calls do not
        // read it.
        settings.binding.panel.bottomItem.performClick()
        idleUntil { alertTitle() == settings.getString(R.string.purchase_restored) }
        ShadowDialog.getLatestDialog().dismiss()
        return settings
    }

    @Test
    fun generateLetsGoOfItsViewsWhileSettingsShowAndBuildsThemAgainOnBack() {
        openSettings()
        val host = activity.supportFragmentManager.findFragmentById(2131362448)!!
        // The fragment is found by the tag equal to its back-stack entry id.
        val generate = host.childFragmentManager.findFragmentByTag(activity.navController().getBackStackEntry(R.id.generateFragment).id) as GenerateFragment
        // While settings is in front, Generate's binding access throws NullPointerException, which
        // shows its views were released.
        assertThrows(NullPointerException::class.java) { generate.binding }
        activity.onBackPressedDispatcher.onBackPressed()
        // Identity check: the same fragment instance comes back and rebuilds its views rather than
        // a new fragment being made.
        idleUntil { shown() === generate }
        assertTrue(generate.binding.root.isShown)
    }

    @Test
    fun aProAccountShowsTheProRowAndTheManageSubscriptionRow() {
        with(restoreAPaidSubscription().binding) {
            assertTrue(header.containerPro.isShown && content.manageSubscriptionContainer.isShown)
            assertTrue(!proBanner.isShown && !header.containerFree.isShown && !header.containerLogin.isShown)
        }
    }

    @Test
    fun cancellingASubscriptionGoesThroughTheSurveyToTheCancelOffer() {
        // An active, renewing entitlement with no billing issue maps to SUBSCRIBED, as
        // subscriptionStatusFollowsTheEntitlements also checks.
        restoreAPaidSubscription().binding.content.manageSubscriptionContainer.performClick()
        idleUntil { (shown() as? ManageSubscriptionFragment)?.binding?.statusText?.text?.toString() == "SUBSCRIBED" }
        (shown() as ManageSubscriptionFragment).binding.actionButton.performClick()
        idleUntil { shown() is CancelSurveyFragment }
        val survey = shown() as CancelSurveyFragment
        fun answers(page: Int): RecyclerView {
            // The pager's page fragments are tagged "f" plus the page id; the wait covers both the
            // page switch and the page's view existing.
            idleUntil { survey.binding.pager.currentItem == page && survey.childFragmentManager.findFragmentByTag("f$page")?.view != null }
            return (survey.childFragmentManager.findFragmentByTag("f$page") as SurveyPagesFragment).binding.list
        }
        // One reason may be picked, and picking it moves on; on the last page continue ends the survey.
        answers(0).also { idleUntil { it.childCount > 0 } }.getChildAt(0).performClick()
        answers(1).also { idleUntil { it.childCount > 0 } }.getChildAt(1).performClick()
        survey.binding.button.performClick()
        var started: Intent? = null
        // nextStartedActivityForResult consumes the request, so the intent is captured in the same
        // call that finds it.
        idleUntil { shadowOf(activity).nextStartedActivityForResult?.intent?.also { started = it } != null }
        // Robolectric does not start the requested activity itself, so the test builds
        // PaywallActivity from the captured intent and checks it lands on the cancel offer.
        val paywall = Robolectric.buildActivity(PaywallActivity::class.java, started).setup().get()
        val host = paywall.supportFragmentManager.findFragmentById(R.id.navHost)!!
        idleUntil { host.childFragmentManager.fragments.lastOrNull() is PaywallCancelFragment }
    }

    @Test
    fun applyingGermanSetsTheAppLocale() {
        openSettings().binding.panel.topItem.performClick()
        idleUntil { shown() is LanguageChangeBottomSheet }
        val sheet = shown() as LanguageChangeBottomSheet
        try {
            // footer picks German without applying it; hint applies it.
            sheet.binding!!.footer.performClick()
            assertEquals(AppLanguage.GERMAN, sheet.selectedLanguage)
            sheet.binding!!.hint.performClick()
            assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        } finally {
            // AppCompatDelegate holds application locales statically, so resetting them keeps
            // German out of later tests.
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        }
    }

    @Test
    fun helpCenterCardsExpandAndCollapseAndTheToolbarGoesBack() {
        // The help articles button is reached through tap() so the row's touch handling is
        // exercised.
        tap(openSettings().binding.header.bottomRow.findViewById(R.id.help_articles_button))
        // The help center lists 6 article cards.
        idleUntil { (shown() as? HelpCenterFragment)?.binding?.articleList?.childCount == 6 }
        val help = shown() as HelpCenterFragment
        val card = help.binding.articleList.getChildAt(0)
        val body = card.findViewById<View>(R.id.content)
        assertTrue(!body.isShown)
        card.findViewById<View>(R.id.card).performClick()
        // MotionLayout moves on as it is drawn, and Robolectric draws nothing by itself.
        val canvas = Canvas(Bitmap.createBitmap(card.width, card.height, Bitmap.Config.ARGB_8888))
        val motion = card.findViewById<MotionLayout>(R.id.toggle_view)
        idleUntil { card.draw(canvas); body.isShown && motion.progress == 1f && motion.currentState == R.id.state1 }
        card.findViewById<View>(R.id.card).performClick()
        idleUntil { card.draw(canvas); !body.isShown }
        // The toolbar's navigation button leads back to settings.
        toolbarButton(help.binding.toolbar).performClick()
        idleUntil { shown() is SettingsFragment }
    }

    @Test
    fun privacyAndTermsOpenTheLegalPage() {
        // footer.middleRow opens the legal screen; its WebView shadow records the terms page it
        // loaded.
        openSettings().binding.footer.middleRow.performClick()
        idleUntil { shown() is LegalFragment }
        val web = (shown() as LegalFragment).binding.webView
        assertEquals("https://appmaker.example/app/agreement/terms", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun shareRateHelpCenterAndCopyLeaveTheApp() {
        val settings = openSettings()
        with(settings.binding) {
            tap(coordinator.bottomRow.findViewById(R.id.share_button))
            // Each nextStartedActivity call removes one intent, so the checks follow the order of
            // the clicks.
            val share = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, share.action)
            // A chooser wrapping a share intent whose text carries the Play Store address.
            assertTrue(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains("play.google.com"))
            coordinator.middleRow.performClick()
            assertTrue(shadowOf(activity).nextStartedActivity.data.toString().startsWith("https://play.google.com/store/apps/details"))
            coordinator.topRow.performClick()
            assertEquals("https://appmaker.example/", shadowOf(activity).nextStartedActivity.data.toString())
            tap(header.topRow.findViewById(R.id.help_button))
            assertEquals("https://help.appmaker.example/hc/en-us", shadowOf(activity).nextStartedActivity.data.toString())
            // Copies the version text to the clipboard.
            summary.secondaryButton.performClick()
        }
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals("2.5.10", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun manageSubscriptionShowsTheUnpaidCustomer() {
        // Navigates directly; with no purchase the status reads UNSET and the expiry reads
        // Unspecified.
        openSettings().findNavController().navigate(R.id.manageSubscriptionFragment)
        idleUntil { (shown() as? ManageSubscriptionFragment)?.binding?.statusText?.text?.isNotEmpty() == true }
        with((shown() as ManageSubscriptionFragment).binding) {
            assertEquals("UNSET", statusText.text.toString())
            assertEquals("Unspecified", expirationText.text.toString())
            assertEquals(activity.getString(R.string.button_manage_subscription), actionButton.text.toString())
        }
    }

    @Test
    fun loginWithTheRightPasswordSignsInAndClosesTheSheet() {
        login("demo@example.com", "demo1234") { tap(it.binding.header.containerLogin.findViewById(R.id.login_open_button)) }
        idleUntil { shown() is SettingsFragment }
        val user = session.getUser()
        // The backend's demo account replaces the token and brings an active subscription and 60
        // credits.
        assertTrue(user.authToken != tokenBefore)
        assertTrue(user.membership.hasActiveSubscription)
        assertEquals(60, user.membership.creditBalance)
        assertEquals("demo@example.com", user.email)
        (shown() as SettingsFragment).binding.panel.lowerItem.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { session.getUser().run { authToken == null && email == null && !membership.hasActiveSubscription } }
    }

    @Test
    fun theNotificationSwitchAsksForThePermission() {
        val switch = openSettings().binding.summary.notificationSwitch
        // Unchecking first makes the click turn the switch on, which requests POST_NOTIFICATIONS.
        switch.isChecked = false
        switch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).lastRequestedPermission?.requestedPermissions?.single())
    }

    @Test
    fun loginWithAWrongPasswordShowsTheMessage() {
        // Here the sheet is opened with the settings toolbar's button instead of the login row.
        val sheet = login("demo@example.com", "wrong-password") { toolbarButton(it.binding.toolbar).performClick() }
        idleUntil { snackbarText(sheet) != null }
        assertTrue(shown() is LoginBottomSheetFragment)
        // A failed login leaves the sheet open and the token from openSettings in place.
        assertEquals(tokenBefore, session.getUser().authToken)
    }

    /**
     * middleItem opens the promo sheet; the code is typed and submitted, and the sheet is returned
     * for snackbar checks.
     */
    private fun redeem(code: String): PromoBottomSheetFragment {
        openSettings().binding.panel.middleItem.performClick()
        idleUntil { shown() is PromoBottomSheetFragment }
        val sheet = shown() as PromoBottomSheetFragment
        sheet.binding!!.input.setText(code)
        sheet.binding!!.button.performClick()
        return sheet
    }

    @Test
    fun aGoodPromoCodeAddsItsCredits() {
        redeem("WELCOME10")
        idleUntil { shown() is SettingsFragment }
        // 10 starting credits plus the code's 10 gives 20.
        assertEquals(20, session.getUser().membership.creditBalance)
    }

    @Test
    fun anUnknownPromoCodeShowsTheError() {
        val sheet = redeem("NOSUCHCODE")
        idleUntil { snackbarText(sheet.binding!!.root) != null }
        assertTrue(shown() is PromoBottomSheetFragment)
        assertEquals(10, session.getUser().membership.creditBalance)
    }

    @Test
    fun restoreWithNoPurchaseShowsNoPurchaseFound() {
        val settings = openSettings()
        // With the default Purchases instance, restore finds nothing and shows the not-found
        // title.
        settings.binding.panel.bottomItem.performClick()
        idleUntil { alertTitle() != null }
        assertEquals(settings.getString(R.string.purchase_not_found), alertTitle())
    }

    @Test
    fun subscriptionStatusFollowsTheEntitlements() {
        // info keys entitlements by identifier; entitlement sets the expiry in epoch milliseconds
        // and marks a billing issue with Date(0).
        fun info(vararg e: EntitlementInfo) = CustomerInfo(EntitlementInfos(e.associateBy { it.identifier }))
        fun entitlement(active: Boolean, renews: Boolean, billingIssue: Boolean, expires: Long) =
            EntitlementInfo("pro", active, renews, Store.PLAY_STORE, Date(expires), if (billingIssue) Date(0) else null)
        // Cases traced below: none gives UNSET; active and renewing gives SUBSCRIBED; active and
        // not renewing gives EXPIRING; active, renewing and with a billing issue gives
        // GRACE_PERIOD; inactive and not renewing gives EXPIRED; inactive, renewing and with a
        // billing issue gives BILLING_RETRY.
        assertEquals(SubscriptionStatus.UNSET, info().mapRevenueCatStateToAppStatus())
        assertEquals(SubscriptionStatus.SUBSCRIBED, info(entitlement(true, true, false, 2)).mapRevenueCatStateToAppStatus())
        assertEquals(SubscriptionStatus.EXPIRING, info(entitlement(true, false, false, 2)).mapRevenueCatStateToAppStatus())
        assertEquals(SubscriptionStatus.GRACE_PERIOD, info(entitlement(true, true, true, 2)).mapRevenueCatStateToAppStatus())
        assertEquals(SubscriptionStatus.EXPIRED, info(entitlement(false, false, false, 1)).mapRevenueCatStateToAppStatus())
        assertEquals(SubscriptionStatus.BILLING_RETRY, info(entitlement(false, true, true, 1)).mapRevenueCatStateToAppStatus())
    }

    /**
     * Only a still-showing AlertDialog counts, so a dismissed one reads as null; the title comes
     * from appcompat's alertTitle view.
     */
    private fun alertTitle(): String? =
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
            ?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString()

    private fun snackbarText(sheet: LoginBottomSheetFragment) = snackbarText(sheet.binding!!.root)

    /**
     * Searches the whole window of the given view for the Material snackbar text and returns null
     * when no snackbar is attached.
     */
    private fun snackbarText(view: View): String? =
        view.rootView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
}
