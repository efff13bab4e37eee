/*
 * Robolectric tests that open MainActivity's Studio tab against a fresh local BackendServer, tap
 * tool cards and check the resulting screens and generation jobs. @Before points the app at the
 * backend and marks onboarding done. openStudio then navigates through the bottom bar, tapTool
 * binds every card to find one by name, answerCrop replies to the crop request with a small PNG,
 * and assertJobStarted reads the job back from the server through the remote source. Unlike the
 * settings tests, idleUntil here never fails on its own.
 */
package com.callevel.videogen.ui.studio

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.base.LoadState
import app.model.Membership
import app.paywall.PaywallPlacement
import backend.BackendServer
import studio.PlayerViewHolder
import studio.StudioAdapter
import studio.ToolAdapter
import com.callevel.videogen.App
import com.callevel.videogen.R
import com.callevel.videogen.ui.cropper.CropImageActivity
import com.callevel.videogen.ui.main.MainActivity
import com.callevel.videogen.ui.studio.assisted.img2vid.AssistedImg2VidGenerateFragment
import com.callevel.videogen.ui.studio.assisted.txt2vid.AssistedTxt2VidGenerateFragment
import com.callevel.videogen.ui.studio.assisted.txt2vid.EditPromptBottomSheetFragment
import com.callevel.videogen.ui.studio.couple.HuggingMakerFragment
import com.callevel.videogen.ui.studio.effect.EffectMakerFragment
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
import app.api.model.UserVideoItem
import java.io.File
import java.net.URL
import javax.imageio.ImageIO
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StudioTest {
    private val backend = BackendServer()
    private lateinit var activity: MainActivity
    /**
     * Getters, so every use reads the current application and the activity set by openStudio.
     */
    private val app get() = ApplicationProvider.getApplicationContext<App>()
    private val nav get() = activity.navController()

    @Before
    fun startBackend() {
        System.setProperty("videogen.serverUrl", backend.start())
        runBlocking { app.component.localDataSource.get().setHasDoneOnboarding(true) }
    }

    @After
    fun stopBackend() = backend.stop()

    /**
     * Up to `steps` rounds, each advancing the main looper by 100 ms and sleeping 20 ms; it
     * returns silently on timeout, so callers assert afterwards. `idleUntil(n) { false }` is a
     * fixed wait of n rounds, for example 10 rounds for 1 s of looper time.
     */
    private fun idleUntil(steps: Int = 100, done: () -> Boolean) {
        repeat(steps) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    // The screen of type F, once its fragment is shown.
    private inline fun <reified F : Fragment> fragment(): F {
        // The primary navigation fragment is the nav host; single() throws if no fragment or more
        // than one of type F is there.
        val shown = { activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<F>() }
        idleUntil { shown().any { it.view != null } }
        return shown().single()
    }

    // From the app's start to the Studio tab, through the bottom navigation.
    private fun openStudio(): StudioFragment {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { nav.currentDestination?.id == R.id.generateFragment }
        // After a fixed wait, every activity started so far is drained from the queue. Later
        // checks on nextStartedActivity, such as the paywall check, then see only starts caused by
        // the test.
        idleUntil(10) { false }
        while (shadowOf(activity).nextStartedActivity != null) Unit
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationBar).selectedItemId = R.id.fragment_showcase
        idleUntil { nav.currentDestination?.id == R.id.fragment_showcase }
        val studio = fragment<StudioFragment>()
        idleUntil { (studio.binding.featuredList.adapter?.itemCount ?: 0) > 0 }
        return studio
    }

    // Taps the tool card titled `name` in a category list.
    private fun tapTool(list: RecyclerView, name: String) {
        // RecyclerView lays out only visible cards, so a view holder is created and bound for
        // every position with view type 0. The single card whose name matches is clicked; single()
        // throws if none or several match.
        val adapter = list.adapter!!
        (0 until adapter.itemCount).map { adapter.createViewHolder(list, 0).also { h -> adapter.bindViewHolder(h, it) }.itemView }
            .single { it.findViewById<android.widget.TextView>(R.id.tool_name).text == name }.performClick()
        idleUntil(10) { false }
    }

    // CropImageActivity was started; it answers with a small 9:16 photo.
    private fun answerCrop() {
        // The pending request must target CropImageActivity. It is answered with RESULT_OK and the
        // URI string of a 36x64 (9:16) PNG written to the cache directory.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CropImageActivity::class.java.name, request.intent.component?.className)
        val file = File.createTempFile("crop", ".png", app.cacheDir)
        file.outputStream().use { Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putExtra(CropImageActivity.CROP_IMAGE_RESULT_KEY, Uri.fromFile(file).toString()))
        idleUntil(5) { false }
    }

    // The progress screen is shown and the server holds the job with this title and prompt.
    private fun assertJobStarted(title: String, prompt: String?): UserVideoItem {
        // Asserted again because idleUntil does not fail on timeout. single() expects exactly one
        // job on this test's fresh backend.
        idleUntil { nav.currentDestination?.id == R.id.progressFragment }
        assertEquals(R.id.progressFragment, nav.currentDestination?.id)
        val video = runBlocking { app.component.remoteSource.get().getGeneratedVideos().getOrThrow() }.single()
        assertEquals(title, video.title)
        assertEquals(prompt, video.prompt)
        return video
    }

    private fun setCredits(credits: Int) {
        // Replaces the whole membership with one holding only the given totalCredit, then waits 5
        // rounds for screens to react.
        app.component.localDataSource.get().setMembership(Membership(totalCredit = credits))
        idleUntil(5) { false }
    }

    @Test
    fun studioShowsTheCatalogAndFeaturedToolsAndOpensAToolByItsType() {
        val studio = openStudio()
        val binding = studio.binding
        val lists = listOf(binding.firstToolList, binding.secondToolList, binding.thirdToolList).map { it.adapter as ToolAdapter }
        // remote config's catalog (its ids), not the bundled one
        assertEquals(listOf(2, 13, 3), lists.map { it.itemCount })
        assertEquals("hugging", lists[0].currentList[0].id)
        val featured = (binding.featuredList.adapter as StudioAdapter).currentList
        assertEquals(listOf("Muscle Up", "Kissing", "Squish it", "Cake-ify it"), featured.map { it.name })
        // The cast fails if position 0 has not been laid out.
        val first = binding.featuredList.findViewHolderForAdapterPosition(0) as PlayerViewHolder
        assertNotNull(first.player)
        first.binding.soundToggle.performClick()
        // A checked sound toggle means muted, so the player's volume is 0.
        assertTrue(first.binding.soundToggle.isChecked)
        assertEquals(0f, first.player!!.volume)
        // Up to 60 rounds (6 s of looper time) for the featured list to move past its first item.
        idleUntil(60) { (binding.featuredList.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findFirstVisibleItemPosition() > 0 }
        assertTrue(studio.currentPage > 0)
        tapTool(binding.firstToolList, "Hugging")
        assertEquals(R.id.huggingMakerFragment, nav.currentDestination?.id)
        nav.navigateUp()
        idleUntil(5) { false }
        // StudioFragment is looked up again after navigating back instead of reusing the earlier
        // reference.
        tapTool(fragment<StudioFragment>().binding.thirdToolList, "Cinematic Track")
        assertEquals(R.id.fragmentAssistedGenerate, nav.currentDestination?.id)
    }

    @Test
    fun effectMakerSendsTheCroppedPhotoWithTheToolName() {
        tapTool(openStudio().binding.secondToolList, "Melt it")
        val effect = fragment<EffectMakerFragment>()
        assertEquals("file:///android_asset/melt.webm", effect.player.currentMediaItem!!.localConfiguration!!.uri.toString())
        effect.binding.imageCard.performClick()
        answerCrop()
        assertTrue(effect.binding.generateButton.isEnabled)
        effect.binding.generateButton.performClick()
        // resized to the tool's first output ratio, 720x1280
        val image = ImageIO.read(URL(assertJobStarted("Melt it", null).inputImageUrl))
        assertEquals(listOf(720, 1280), listOf(image.width, image.height))
    }

    @Test
    fun effectMakerTellsWhenThePhotoCantBeRead() {
        tapTool(openStudio().binding.secondToolList, "Melt it")
        val effect = fragment<EffectMakerFragment>()
        effect.binding.imageCard.performClick()
        // The result points to a file in the cache that was never written, so reading it fails on
        // generate.
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putExtra(CropImageActivity.CROP_IMAGE_RESULT_KEY, Uri.fromFile(File(app.cacheDir, "gone.png")).toString()))
        effect.binding.generateButton.performClick()
        val snackbarText = { activity.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
        idleUntil { snackbarText() != null }
        assertTrue(snackbarText()!!.startsWith("Couldn't start!"))
        // After the failure the state returns to Success, and the screen stays on the effect
        // maker.
        assertEquals(LoadState.Success, effect.viewModel.uiState.value.state)
        assertEquals(R.id.effectMakerFragment, nav.currentDestination?.id)
    }

    @Test
    fun creditChecksStartTheToolWithCreditsAndOpenThePaywallWithout() {
        tapTool(openStudio().binding.secondToolList, "Squish it")
        val effect = fragment<EffectMakerFragment>()
        effect.binding.imageCard.performClick()
        answerCrop()
        // With 0 credits, generate starts the paywall and records GenerateButton as the pending
        // placement; with 1 credit the job starts.
        setCredits(0)
        effect.binding.generateButton.performClick()
        idleUntil(10) { false }
        assertNotNull(shadowOf(activity).nextStartedActivity)
        assertEquals(PaywallPlacement.GenerateButton, effect.mainViewModel.pendingPlacement)
        assertEquals(R.id.effectMakerFragment, nav.currentDestination?.id)
        setCredits(1)
        effect.binding.generateButton.performClick()
        assertJobStarted("Squish it", null)
    }

    @Test
    fun huggingMakerCombinesTwoPhotos() {
        tapTool(openStudio().binding.firstToolList, "Kissing")
        val hugging = fragment<HuggingMakerFragment>()
        hugging.binding.firstImageCard.performClick()
        answerCrop()
        hugging.binding.secondImageCard.performClick()
        answerCrop()
        assertTrue(hugging.binding.generateButton.isEnabled)
        hugging.binding.generateButton.performClick()
        // the server got one image, two 640x720 photos side by side
        val image = ImageIO.read(URL(assertJobStarted("Kissing", null).inputImageUrl))
        // Two photos of 640x720 placed side by side give 1280x720.
        assertEquals(listOf(1280, 720), listOf(image.width, image.height))
    }

    // Taps placeholder `index` of the shown template and types `text` into the edit sheet.
    private fun editPlaceholder(txt2vid: AssistedTxt2VidGenerateFragment, index: Int, text: String) {
        // The title holds one ClickableSpan per placeholder; index is 1-based, so placeholder 2 is
        // span [1].
        val shown = txt2vid.binding.titleText.text as Spanned
        shown.getSpans(0, shown.length, ClickableSpan::class.java)[index - 1].onClick(txt2vid.binding.titleText)
        idleUntil { nav.currentDestination?.id == R.id.editPromptBottomSheetFragment }
        val sheet = fragment<EditPromptBottomSheetFragment>()
        sheet.binding!!.input.setText(text)
        sheet.binding!!.button.performClick()
        idleUntil { nav.currentDestination?.id == R.id.fragmentAssistedGenerate }
    }

    @Test
    fun editedPlaceholdersReplaceOnlyTheirOwnText() {
        tapTool(openStudio().binding.thirdToolList, "Cinematic Track")
        val txt2vid = fragment<AssistedTxt2VidGenerateFragment>()
        idleUntil { txt2vid.binding.titleText.text.isNotEmpty() }
        editPlaceholder(txt2vid, 2, "forest")
        // The stored prompt keeps the %n<…> markers around the typed text.
        assertTrue(txt2vid.viewModel.uiState.value.data!!.prompt.endsWith("a %2<forest>."))
        editPlaceholder(txt2vid, 1, "fox")
        // An empty entry brings back "____" for placeholder 2 only; placeholder 1 keeps "fox".
        editPlaceholder(txt2vid, 2, "")
        assertEquals("A cinematic behind-the-back following shot of a %1<fox> walking away from us through a %2<____>.",
            txt2vid.viewModel.uiState.value.data!!.prompt)
    }

    @Test
    fun assistedTextToVideoSendsTheFilledPrompt() {
        tapTool(openStudio().binding.thirdToolList, "Cinematic Track")
        val txt2vid = fragment<AssistedTxt2VidGenerateFragment>()
        idleUntil { txt2vid.binding.titleText.text.isNotEmpty() }
        editPlaceholder(txt2vid, 1, "red fox")
        editPlaceholder(txt2vid, 2, "snowy forest")
        txt2vid.binding.generateButton.performClick()
        // The job's prompt has the markers stripped and the typed words inlined, under the title
        // "Text to video".
        assertJobStarted("Text to video", "A cinematic behind-the-back following shot of a red fox walking away from us through a snowy forest.")
    }

    // No tool type or action leads here (see the report of issue 7): the test opens the graph's destination itself.
    @Test
    fun assistedImageToVideoSendsThePhotoAndPrompt() {
        openStudio()
        // The tool id is passed as the "toolId" argument.
        nav.navigate(R.id.assistedImg2VidGenerateFragment, bundleOf("toolId" to "Cool Effects"))
        val img2vid = fragment<AssistedImg2VidGenerateFragment>()
        img2vid.binding.imageButton.performClick()
        answerCrop()
        img2vid.binding.editText.setText("the cat waves")
        img2vid.binding.continueButton.performClick()
        assertJobStarted("Image to video", "the cat waves")
    }
}
