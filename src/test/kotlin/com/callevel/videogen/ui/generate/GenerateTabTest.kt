/*
 * Drives the Generate tab of MainActivity end to end under Robolectric against a local
 * BackendServer, with onboarding already marked done so the app starts on the Generate form. Each
 * test launches the activity and waits for navigation by idling the main looper in small steps. It
 * then acts through view bindings and checks destinations, view-model state, started activities
 * and dialogs. The tests cover credit checks and paywall placements, polling to a result or a
 * failure, resuming a pending job, option chips, explore items, image input, prompt presets and
 * launch extras.
 */
package com.callevel.videogen.ui.generate

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.Transformation
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.callevel.videogen.App
import com.callevel.videogen.R
import com.callevel.videogen.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import app.model.Membership
import app.model.ResultStatus
import app.paywall.Custom
import app.paywall.PaywallPlacement
import com.callevel.videogen.ui.cropper.CropImageActivity
import com.callevel.videogen.ui.generate.builder.PromptBuilderBottomSheetFragment
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GenerateTabTest {
    private val backend = BackendServer()

    @Before
    fun startBackend() {
        System.setProperty("videogen.serverUrl", backend.start())
        val app = ApplicationProvider.getApplicationContext<App>()
        // With onboarding stored as done, the app skips the welcome flow and lands on the Generate
        // form that launchHome waits for.
        runBlocking { app.component.localDataSource.get().setHasDoneOnboarding(true) }
    }

    @After
    fun stopBackend() = backend.stop()

    /**
     * Runs done() before each step and returns as soon as it holds; otherwise it advances the main
     * looper by stepMillis and sleeps 20 ms for background threads, up to steps times. It never
     * fails by itself, so a condition still false after the last step falls through to the
     * caller's assertion. With done = { false } it only lets time pass: idleUntil(10) advances 10
     * × 100 ms = 1 s.
     */
    private fun idleUntil(steps: Int = 100, stepMillis: Long = 100, done: () -> Boolean) {
        repeat(steps) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis))
            Thread.sleep(20)
        }
    }

    private fun launchHome(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.navController()
        idleUntil { nav.currentDestination?.id == R.id.generateFragment }
        // Lets another second of main-looper work run after the form appears, before the started
        // activities are drained.
        idleUntil(10) { false }
        // the app-launch paywall of an unsubscribed user
        while (shadowOf(activity).nextStartedActivity != null) Unit
        return activity
    }

    /**
     * Finds the one GenerateFragment among the nav host's children; single() throws if there is
     * none or more than one.
     */
    private fun generateFragment(activity: MainActivity) =
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<GenerateFragment>().single()

    // the paywall activity that was started, and the placement it was opened for
    private fun paywallPlacement(activity: MainActivity): Any? {
        // Gives the click a second to start the paywall. nextStartedActivity also takes that
        // activity off Robolectric's queue, so the next call sees only activities started after
        // it.
        idleUntil(10) { false }
        assertNotNull(shadowOf(activity).nextStartedActivity)
        // The placement is read from the main view model, not from the started intent.
        return generateFragment(activity).mainViewModel.pendingPlacement
    }

    @Test
    fun textToVideoWithEnoughCreditsOpensTheProgressScreen() {
        val activity = launchHome()
        val fragment = generateFragment(activity)
        fragment.binding.editText.setText("a red fox in the snow")
        assertTrue(fragment.binding.generateButton.isEnabled)
        fragment.binding.generateButton.performClick()
        val nav = activity.navController()
        idleUntil { nav.currentDestination?.id == R.id.progressFragment }
        assertEquals(R.id.progressFragment, nav.currentDestination?.id)
        val session = (activity.application as App).component.localDataSource.get()
        // Starting a job records it as the in-progress video in the stored session.
        assertNotNull(session.getInProgressVideo())
    }

    @Test
    fun creditCheckOpensThePaywallPlacementWhenTheCostIsTooHigh() {
        val activity = launchHome()
        val fragment = generateFragment(activity)
        val session = (activity.application as App).component.localDataSource.get()
        // Two letters are too short to enable Generate.
        fragment.binding.editText.setText("ab")
        assertFalse(fragment.binding.generateButton.isEnabled)
        fragment.binding.editText.setText("a red fox in the snow")
        // With zero credit and no subscription, the click opens the GenerateButton placement; with
        // zero credit and an active subscription, it opens OutOfCredits. In neither case does the
        // form navigate away.
        session.setMembership(Membership(totalCredit = 0))
        // Lets the new membership reach the form before the click.
        idleUntil(5) { false }
        fragment.binding.generateButton.performClick()
        assertEquals(PaywallPlacement.GenerateButton, paywallPlacement(activity))
        session.setMembership(Membership(totalCredit = 0, hasActiveSubscription = true))
        idleUntil(5) { false }
        fragment.binding.generateButton.performClick()
        assertEquals(PaywallPlacement.OutOfCredits, paywallPlacement(activity))
        assertEquals(R.id.generateFragment, activity.navController().currentDestination?.id)
    }

    /**
     * Shared start for the progress-screen tests: launch, type the prompt, tap Generate, and wait
     * for the progress screen.
     */
    private fun generateUpToTheProgressScreen(prompt: String): MainActivity {
        val activity = launchHome()
        val fragment = generateFragment(activity)
        fragment.binding.editText.setText(prompt)
        fragment.binding.generateButton.performClick()
        idleUntil { activity.navController().currentDestination?.id == R.id.progressFragment }
        return activity
    }

    @Test
    fun progressScreenPollsTheJobAndOpensTheResult() {
        val activity = generateUpToTheProgressScreen("a red fox in the snow")
        val nav = activity.navController()
        val seen = mutableSetOf<String>()
        // the backend moves a job on by a quarter at each status poll, every 5 s
        idleUntil(60, stepMillis = 500) {
            // Robolectric draws no frames: step the blinking dots' animation as a frame would
            activity.findViewById<View>(R.id.tvStatusDots)?.animation
                ?.getTransformation(AnimationUtils.currentAnimationTimeMillis(), Transformation())
            // Every text the message view shows is collected, so a passing run must have shown at
            // least one with a percent sign.
            activity.findViewById<TextView>(R.id.message)?.let { seen += it.text.toString() }
            nav.currentDestination?.id == R.id.resultFragment
        }
        assertEquals(R.id.resultFragment, nav.currentDestination?.id)
        // The set is passed as the assertion message, so a failure lists every text seen.
        assertTrue(seen.toString(), seen.any { it.contains("%") })
    }

    @Test
    fun closingTheProgressScreenLeavesTheCardThatReopensIt() {
        val activity = generateUpToTheProgressScreen("a red fox in the snow")
        val nav = activity.navController()
        // Closing returns to the form and leaves the activity's card visible for the running job.
        activity.findViewById<View>(R.id.btnClose).performClick()
        idleUntil { nav.currentDestination?.id == R.id.generateFragment && activity.binding.card.isVisible }
        assertTrue(activity.binding.card.isVisible)
        // Tapping the card must reopen the progress screen.
        activity.binding.card.performClick()
        idleUntil { nav.currentDestination?.id == R.id.progressFragment }
        assertEquals(R.id.progressFragment, nav.currentDestination?.id)
    }

    @Test
    fun aFailedJobShowsTheFailureDialogOnTheProgressScreen() {
        // the backend stand-in fails jobs whose prompt holds "glitch"
        val activity = generateUpToTheProgressScreen("a glitch in the snow")
        val nav = activity.navController()
        // Waits up to 30 s of looper time for the failure dialog to show.
        idleUntil(60, stepMillis = 500) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.generation_failed_title), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString())
        assertEquals(activity.getString(R.string.generation_failed_message), dialog.findViewById<TextView>(android.R.id.message)?.text?.toString())
        assertEquals(R.id.progressFragment, nav.currentDestination?.id)
        dialog.dismiss()
        idleUntil(5) { false }
        // Dismissing the dialog takes the user back to the form.
        assertEquals(R.id.generateFragment, nav.currentDestination?.id)
    }

    // opens a chip's drop-down and picks the row titled `title`
    private fun pick(activity: MainActivity, chip: View, title: String) {
        // Clicking the chip shows its options in a popup window.
        chip.performClick()
        idleUntil(2) { false }
        val list = shadowOf(activity.application).latestPopupWindow.contentView as RecyclerView
        // The list is measured and laid out by hand, 1000 px wide and at most 2000 px tall, so
        // that its rows exist as child views to search.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1000, list.measuredHeight)
        (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_item_model_keyword_title).text == title }.performClick()
        idleUntil(3) { false }
    }

    @Test
    fun optionMenusKeepWhatTheNewRatioAllowsAndUpdateTheCost() {
        val activity = launchHome()
        val binding = generateFragment(activity).binding
        assertEquals(listOf("9:16", "480p", "5s", "1"), listOf(binding.ratioChip, binding.resolutionChip, binding.durationChip, binding.costText).map { it.text.toString() })
        pick(activity, binding.resolutionChip, "720p")
        pick(activity, binding.durationChip, "10 seconds")
        // Picking Square after 720p and 10 seconds must keep both, because the square ratio allows
        // them, and the cost follows them to 4.
        pick(activity, binding.ratioChip, "Square")
        val state = generateFragment(activity).viewModel.uiState.value
        // Sorting makes the check independent of the order in which the menu lists resolutions.
        assertEquals(listOf("720p", "480p"), state.availableOutputResolutions.map { it.name }.sortedDescending())
        assertEquals(listOf("5 seconds", "10 seconds"), state.availableDurations.map { it.name })
        assertEquals(listOf("1:1", "720p", "10s", "4"), listOf(binding.ratioChip, binding.resolutionChip, binding.durationChip, binding.costText).map { it.text.toString() })
    }

    @Test
    fun inspireMeFillsThePromptAndProOpensItsPaywall() {
        val activity = launchHome()
        val fragment = generateFragment(activity)
        // Inspire Me must fill the form with one of the repository's prompts, which enables
        // Generate.
        fragment.binding.inspireButton.performClick()
        idleUntil(3) { false }
        val prompt = fragment.binding.editText.text.toString()
        assertTrue(prompt, prompt in fragment.viewModel.repository.prompts)
        assertTrue(fragment.binding.generateButton.isEnabled)
        // Each paywall button opens its own placement: Pro gives ProButton, and the credits text
        // gives CreditButton.
        fragment.binding.buttonPro.performClick()
        assertEquals(PaywallPlacement.ProButton, paywallPlacement(activity))
        fragment.binding.creditsText.performClick()
        assertEquals(PaywallPlacement.CreditButton, paywallPlacement(activity))
    }

    @Test
    fun exploreItemOpensTheResultAndTryPutsItsPromptAndRatioIntoTheForm() {
        val activity = launchHome()
        val fragment = generateFragment(activity)
        val list = fragment.binding.exploreRecycler
        // Waits until the explore list holds items from the server.
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        val video = fragment.viewModel.exploreUiState.value.videos[1]
        // the second row (a square video), as the list shows it
        val adapter = list.adapter!!
        // The adapter builds and binds the row itself, so the test does not depend on the
        // RecyclerView laying out its children.
        val row = adapter.createViewHolder(list, adapter.getItemViewType(1)).also { adapter.bindViewHolder(it, 1) }.itemView
        // Try copies the video's prompt and ratio into the form, and the cost is 1 at the default
        // resolution and duration.
        row.findViewById<View>(R.id.tryButton).performClick()
        idleUntil(3) { false }
        assertEquals(video.prompt, fragment.binding.editText.text.toString())
        assertEquals(listOf("1:1", "1"), listOf(fragment.binding.ratioChip, fragment.binding.costText).map { it.text.toString() })
        // Tapping the row itself opens the result screen, with that video's id in its arguments.
        row.performClick()
        val nav = activity.navController()
        idleUntil { nav.currentDestination?.id == R.id.resultFragment }
        assertEquals(R.id.resultFragment, nav.currentDestination?.id)
        assertEquals(video.id, nav.currentBackStackEntry?.arguments?.getString("videoId"))
    }

    @Test
    fun aVideoIdExtraOpensThatVideosResult() {
        // A videoId extra at launch bypasses the form and opens that video's result.
        val intent = android.content.Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("videoId", "explore-1")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val nav = activity.navController()
        idleUntil { nav.currentDestination?.id == R.id.resultFragment }
        assertEquals(R.id.resultFragment, nav.currentDestination?.id)
        assertEquals("explore-1", nav.currentBackStackEntry?.arguments?.getString("videoId"))
    }

    @Test
    fun imageToVideoUploadsTheCroppedImage() {
        val activity = launchHome()
        val fragment = generateFragment(activity)
        fragment.binding.imageToVideoButton.performClick()
        idleUntil(3) { false }
        fragment.binding.uploadImageCard.performClick()
        // The upload card must start the crop screen for a result, passing it the form's available
        // ratios.
        val crop = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(CropImageActivity::class.java.name, crop.component?.className)
        assertEquals(fragment.viewModel.uiState.value.availableOutputRatios, crop.getSerializableExtra(CropImageActivity.ASPECT_RATIO_ARGUMENT_KEY))
        // the cropped image, as content that the crop screen hands over
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val image = Uri.parse("content://cropper.test/cropped.png")
        // Robolectric's content resolver serves the PNG bytes for this content URI when the app
        // reads the cropped image.
        shadowOf(activity.contentResolver).registerInputStreamSupplier(image) { png.inputStream() }
        val cropped = Intent().putExtra(CropImageActivity.CROP_IMAGE_RESULT_KEY, image.toString())
        // Delivers RESULT_OK, with the URI string under CROP_IMAGE_RESULT_KEY, to the request that
        // started the crop screen.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, cropped)
        idleUntil(3) { false }
        assertTrue(fragment.binding.inputImageGroup.isVisible)
        fragment.binding.generateButton.performClick()
        val nav = activity.navController()
        idleUntil { nav.currentDestination?.id == R.id.progressFragment }
        val videoId = (activity.application as App).component.localDataSource.get().getInProgressVideo()
        // The server's list of the user's videos must hold the new job, marked as having image
        // input.
        val video = runBlocking { fragment.viewModel.repository.getUserVideos() }.getOrThrow().single { it.id == videoId }
        assertTrue(video.hasImageInput)
    }

    @Test
    fun presetsSheetAddsAndRemovesPromptParts() {
        val activity = launchHome()
        val fragment = generateFragment(activity)
        fragment.binding.editText.setText("a red fox")
        fragment.binding.stylesPresetsButton.performClick()
        val nav = activity.navController()
        idleUntil { nav.currentDestination?.id == R.id.promptBuilderBottomSheetFragment }
        idleUntil(3) { false }
        val sheet = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<PromptBuilderBottomSheetFragment>().single()
        // The sheet's preset chips; the test uses the first two.
        val chips = sheet.requireView().findViewById<ChipGroup>(R.id.container)
        val (first, second) = (0..1).map { chips.getChildAt(it) as Chip }
        // Tapping first, second, then first again adds two parts and removes the first, leaving
        // only the second, appended after a comma.
        first.performClick()
        second.performClick()
        first.performClick()
        idleUntil(3) { false }
        assertEquals("a red fox, ${second.text}", fragment.binding.editText.text.toString())
    }

    private fun latestDialogTitle(): String? {
        // Waits for a shown dialog, reads its title, and dismisses it so that the next call waits
        // for a new dialog.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        return dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString().also { dialog.dismiss() }
    }

    @Test
    fun creditsDialogAndWhyAGenerationDidNotStart() {
        val activity = launchHome()
        val fragment = generateFragment(activity)
        (activity.application as App).component.localDataSource.get().setMembership(Membership(totalCredit = 5, hasActiveSubscription = true))
        idleUntil(5) { false }
        fragment.binding.creditsText.performClick()
        assertEquals(activity.getString(R.string.credit_info_title), latestDialogTitle())
        // This prompt must bring up the moderation dialog instead of starting a job.
        fragment.binding.editText.setText("a gore scene")
        fragment.binding.generateButton.performClick()
        assertEquals(activity.getString(R.string.moderation_dialog_title), latestDialogTitle())
        // With the server stopped, starting fails and a snackbar says so.
        backend.stop()
        fragment.binding.generateButton.performClick()
        idleUntil { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        val message = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString()
        assertTrue(message, message.startsWith("Couldn't start!"))
    }

    private fun launchWith(key: String, value: String): MainActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra(key, value)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idleUntil { activity.navController().currentDestination?.id == R.id.generateFragment }
        return activity
    }

    @Test
    fun launchExtrasOpenTheirPaywallOrANewGeneration() {
        // A paywallPlacementId extra opens a Custom placement with that id, and shortcut_offer
        // opens the Shortcut placement.
        assertEquals(Custom("pro_button"), paywallPlacement(launchWith("paywallPlacementId", "pro_button")))
        assertEquals(PaywallPlacement.Shortcut, paywallPlacement(launchWith("shortcut_page", "shortcut_offer")))
        val activity = launchWith("shortcut_page", "shortcut_help")
        idleUntil(10) { false }
        // a new generation: the one Generate form on top, and no paywall
        assertEquals(listOf(R.id.generateFragment), activity.navController().currentBackStack.value.map { it.destination.id }.drop(1))
        assertEquals(null, generateFragment(activity).mainViewModel.pendingPlacement)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        // a plain start shows the app-launch paywall to an unpaid user
        val plain = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { plain.navController().currentDestination?.id == R.id.generateFragment }
        assertEquals(PaywallPlacement.AppLaunch, paywallPlacement(plain))
    }

    @Test
    fun aPendingVideoResumesPollingAtTheNextStart() {
        // Keeps the controller so the first activity can be taken through pause, stop and destroy,
        // as when the app is closed.
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil { first.get().navController().currentDestination?.id == R.id.generateFragment }
        generateFragment(first.get()).binding.editText.setText("a red fox in the snow")
        generateFragment(first.get()).binding.generateButton.performClick()
        idleUntil { first.get().navController().currentDestination?.id == R.id.progressFragment }
        val videoId = (first.get().application as App).component.localDataSource.get().getInProgressVideo()
        // The in-progress id stays in the stored session after the activity is gone.
        first.pause().stop().destroy()
        val activity = launchHome()
        val state = activity.viewModel().stateFlowHolder
        // The new activity's view model must pick up the stored job, report it RUNNING, and show
        // the card.
        idleUntil(60, stepMillis = 500) { state.value.status == ResultStatus.RUNNING }
        assertEquals(videoId, state.value.videoId)
        assertTrue(activity.binding.card.isVisible)
    }
}
