/*
 * Runs the home screen where the user writes a prompt, can attach a cropped image, browses an
 * explore list of videos and starts a generation. Screen state lives in a GenerateViewModel scoped
 * to the navigation back-stack entry, so the image URI, prompt and progress outlive the view and
 * are shared with other screens of that entry. Buttons go through GenerateClickListener and list
 * items through GenerateItemAction, each told apart by an integer code. In onCreate, pending
 * push-notification payloads on the main view model are routed once and then cleared. Paywall
 * results come back through handleResult.
 */
package com.callevel.videogen.ui.generate

import analytics.Screen
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.AttrRes
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import ui.media.BaseFragment
import com.callevel.videogen.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentGenerateBinding
import com.callevel.videogen.ui.generate.explore.ExploreAdapter
import app.generate.GenerateViewModel
import app.generate.GenerateClickListener
import app.generate.GenerateItemAction
import app.generate.appLaunchCoroutine
import app.generate.launchExploreWhenResumed
import app.generate.launchGenerationEventsWhenStarted
import app.generate.launchPromptWhenResumed
import app.generate.launchUiStateWhenStarted
import kotlinx.coroutines.launch
import app.main.ActionGlobalResultFragment as ResultFragmentAction
import app.model.Video
import app.paywall.Custom as CustomPlanId
import app.paywall.CustomerInfoResult
import app.paywall.FragmentResult
import app.paywall.PaywallPlacement as PaywallSource
import app.push.PushType as PushTarget
import spans.GradientSpan
import app.events.ResourceResolver
import com.callevel.videogen.ui.cropper.CropImageActivity

@AndroidEntryPoint
class GenerateFragment : BaseFragment<FragmentGenerateBinding>(FragmentGenerateBinding::inflate) {

    override val screen: Screen
        get() = Screen.Home

    // Scoped to the destination's back-stack entry, so the presets sheet shares it.
    val viewModel: GenerateViewModel by viewModels(
        { findNavController().getBackStackEntry(R.id.generateFragment) }
    ) { defaultViewModelProviderFactory }

    /**
     * Accepts a result only when it is RESULT_OK and carries the crop key extra. The extra is a
     * URI string parsed with Uri.parse. The URI is shown in the preview and stored in the view
     * model, and the generate-enabled state is then recomputed from it.
     */
    val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val uri = result.data?.getStringExtra(CropImageActivity.CROP_IMAGE_RESULT_KEY)?.let(Uri::parse)
        if (result.resultCode == Activity.RESULT_OK && uri != null) {
            binding.apply {
                inputImageGroup.visibility = View.VISIBLE
                inputImageView.setImageURI(uri)
                inputImageText.setText(R.string.generate_input_image_tap_to_change)
            }
            viewModel.mediaInputUri = uri
            viewModel.updateGenerateEnabled()
        }
    }

    /**
     * The four flags are read before any payload is cleared below, so a notification tap is still
     * seen here and blocks appLaunchCoroutine.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mainVm = mainViewModel
        val hasPendingVideo = viewModel.localDataSource.inProgressVideo != null
        val hasActiveSub = viewModel.uiState.value.hasActiveSub
        val hasNotificationClick = mainVm.pushPayloadPaywall != null ||
                mainVm.pushPayloadById != null
        val isPolling = mainVm.isPolling

        if (!hasActiveSub && !hasNotificationClick && !hasPendingVideo && !isPolling) {
            lifecycleScope.launch { appLaunchCoroutine(this@GenerateFragment) }
        }

        // Polling restarts for a stored in-progress video whether or not the launch coroutine ran.
        viewModel.localDataSource.inProgressVideo?.let { mainVm.startVideoPolling(it) }

        when {
            // Only the first non-null payload is acted on, in the order video, paywall, by-id
            // target; the others are dropped by the clearing below.
            mainVm.pushPayloadVideo != null -> {
                val result = mainVm.pushPayloadVideo!!
                findNavController().navigate(
                    ResultFragmentAction(result.videoId, false)
                )
            }
            mainVm.pushPayloadPaywall != null -> {
                val result = mainVm.pushPayloadPaywall!!
                showPlacement(CustomPlanId(result.planId))
            }
            mainVm.pushPayloadById != null -> {
                val target = mainVm.pushPayloadById!!.target
                when (target) {
                    PushTarget.PAYWALL -> showPlacement(PaywallSource.Shortcut)
                    PushTarget.NEW_GENERATION -> findNavController().navigate(ActionOnlyNavDirections(R.id.new_generation_action))
                }
            }
        }
        // All three payloads are cleared so that a later onCreate of this fragment does not
        // navigate or show the paywall again for the same push.
        mainVm.pushPayloadPaywall = null
        mainVm.pushPayloadVideo = null
        mainVm.pushPayloadById = null
    }

    override fun onResume() {
        super.onResume()
        // Another screen leaves a video id in this entry's saved state to be tried. The key is
        // removed even when the id is not in the explore list, so it is handled at most once.
        val entry = findNavController().currentBackStackEntry
        val handle = entry?.savedStateHandle
        val videoId = handle?.get<String>(VIDEO_TO_TRY_ID_SAVED_STATE_KEY)
        if (videoId != null) {
            // Look in the explore list to find the video
            val video = viewModel.exploreUiState.value.videos.firstOrNull { it.id == videoId }
            video?.let { selectVideo(it) }

            handle?.remove<String>(VIDEO_TO_TRY_ID_SAVED_STATE_KEY)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Progress is restored from the view model here and saved back in onDestroyView, so it
        // survives view recreation.
        binding.root.progress = viewModel.progress

        // Every edit, including the programmatic setText in selectVideo, is pushed to the view
        // model as the prompt.
        binding.editText.doOnTextChanged { text, _, _, _ ->
            viewModel.setPrompt(text.toString())
        }

        // The integer picks the action inside GenerateClickListener. Code 4 is also used by the
        // explore item action and by the paywall replay in handleResult.
        binding.textToVideoButton.setOnClickListener(GenerateClickListener(this, 0))
        binding.uploadImageCard.setOnClickListener(GenerateClickListener(this, 1))
        binding.generateButton.setOnClickListener(GenerateClickListener(this, 4))
        binding.stylesPresetsButton.setOnClickListener(GenerateClickListener(this, 5))
        binding.buttonPro.setOnClickListener(GenerateClickListener(this, 6))
        binding.inspireButton.setOnClickListener(GenerateClickListener(this, 7))
        binding.creditsText.setOnClickListener(GenerateClickListener(this, 8))
        binding.imageToVideoButton.setOnClickListener(GenerateClickListener(this, 9))
        // The settings button is looked up by id on the root view rather than taken from the
        // binding.
        binding.root.findViewById<View>(R.id.buttonSettings).setOnClickListener {
            findNavController().navigate(R.id.go_to_menu)
        }

        // Explore list
        binding.exploreRecycler.setHasFixedSize(true)
        // The adapter gets two item actions, with codes 3 and 4. It is detached again in
        // onDestroyView.
        binding.exploreRecycler.adapter = ExploreAdapter(
            GenerateItemAction(this, 3),
            GenerateItemAction(this, 4)
        )

        // Set up hint
        val sb = SpannableStringBuilder()
        // The hint has two parts. The spans on the first part are set before the second append,
        // and SPAN_EXCLUSIVE_EXCLUSIVE keeps them from spreading over text appended at their end.
        val spanSmall = RelativeSizeSpan(1.2f)
        val spanDefault = ForegroundColorSpan(
            ResourceResolver.themeColor(android.R.attr.textColorPrimary, this)
        )
        val hintColors = intArrayOf(
            ResourceResolver.themeColor(R.attr.colorButtonPrimary, this),
            ResourceResolver.themeColor(R.attr.colorPrimary, this),
            ResourceResolver.themeColor(R.attr.colorButtonSecondary, this),
        )

        sb.append(getString(R.string.generate_text_hint_small))
        sb.setSpan(spanSmall, 0, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.setSpan(spanDefault, 0, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val hintText = getString(R.string.generate_text_hint_suggestions)
        // The gradient is spread across the pixel width of the suggestions text, measured with the
        // edit text's own paint.
        val spanGradient = GradientSpan(
            hintColors,
            binding.editText.paint.measureText(hintText)
        )
        sb.append(hintText)
        // The gradient covers only the appended part. With a 10-character first part and a
        // 20-character suggestion, the range is 10 to 30.
        sb.setSpan(spanGradient, sb.length - hintText.length, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.editText.hint = sb

        // Set up upgrade button
        val upgradeText = getString(R.string.generate_upgrade_button_text)
        val upgradeButton = binding.buttonPro

        // The upgrade label uses the hint's three colours in reverse order, spread over the
        // label's measured width.
        val upgradeSpan = GradientSpan(
            intArrayOf(
                ResourceResolver.themeColor(R.attr.colorButtonSecondary, this),
                ResourceResolver.themeColor(R.attr.colorPrimary, this),
                ResourceResolver.themeColor(R.attr.colorButtonPrimary, this),
            ),
            upgradeButton.paint.measureText(upgradeText)
        )
        upgradeButton.text = SpannableStringBuilder().apply {
            append(upgradeText)
            setSpan(upgradeSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Handle view state.
        viewLifecycleOwner.lifecycleScope.launch { launchGenerationEventsWhenStarted() }
        // Each collector runs on the view lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { launchUiStateWhenStarted() }
        viewLifecycleOwner.lifecycleScope.launch { launchPromptWhenResumed() }
        viewLifecycleOwner.lifecycleScope.launch { launchExploreWhenResumed() }

        // Back from a preview without subscription or credits: offer the paywall
        if (viewModel.isPromptValid) {
            val uiState = viewModel.uiState
            if (!uiState.value.hasActiveSub && uiState.value.creditBalance <= 0) {
                showPlacement(PaywallSource.AfterPreview)
            }
        }
        // The flag is cleared whatever the check found, so the paywall is offered at most once
        // each time the flag is set.
        viewModel.isPromptValid = false
    }

    /**
     * Any result other than CustomerInfoResult drops the pending wait, so a later purchase will
     * not replay a generation.
     */
    override fun handleResult(result: FragmentResult) {
        super.handleResult(result)

        when (result) {
            // a purchase made from the generate button goes on with the generation
            is CustomerInfoResult -> if (viewModel.isWaitingForPaywallResult) {
                // The flag is cleared before the generate click is replayed, so the replay starts
                // from a not-waiting state.
                viewModel.isWaitingForPaywallResult = false
                GenerateClickListener(this, 4).onClick(binding.generateButton)
            }

            else -> viewModel.isWaitingForPaywallResult = false
        }
    }

    /**
     * The top inset is added to the header's current margin. The bottom inset is added to the
     * list's current padding, so the last items can scroll clear of it.
     */
    override fun applyInsets(top: Int, bottom: Int) {
        binding.header.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin += top
        }
        binding.exploreRecycler.apply {
            updatePadding(bottom = paddingBottom + bottom)
        }
    }

    override fun onDestroyView() {
        // Progress is read from the binding before super.onDestroyView. Detaching the adapter
        // keeps the list from holding the adapter after the view is gone.
        viewModel.progress = binding.root.progress
        binding.exploreRecycler.adapter = null
        super.onDestroyView()
    }

    /**
     * setText fires the text watcher first, so setPrompt runs before viewModel.selectVideo.
     */
    fun selectVideo(video: Video) {
        binding.editText.setText(video.prompt)
        viewModel.selectVideo(video)
    }

    fun focusEditText() {
        binding.editText.requestFocus()
        ResourceResolver.showKeyboard(binding.editText)
    }

    /**
     * Both arguments are theme attribute ids, resolved to colours against this fragment's theme.
     */
    fun setSectionColors(@AttrRes textToVideoColor: Int, @AttrRes imageToVideoColor: Int) {
        binding.textToVideoButton.setBackgroundColor(ResourceResolver.themeColor(textToVideoColor, this))
        binding.imageToVideoButton.setBackgroundColor(ResourceResolver.themeColor(imageToVideoColor, this))
    }

    fun showPromptSection() {
        binding.apply {
            promptSection.visibility = View.VISIBLE
            modeButtonContainer.visibility = View.GONE
        }
    }

    /**
     * Hides the prompt and explore sections and shows the no-service text. The mode buttons are
     * left as they are.
     */
    fun showNoServiceState() {
        binding.apply {
            promptSection.visibility = View.GONE
            exploreRecycler.visibility = View.GONE
            exploreTitle.visibility = View.GONE
            noServiceText.visibility = View.VISIBLE
        }
    }

    /**
     * Undoes what the image picker callback set: the view goes back to the camera placeholder, the
     * URI is cleared and the generate-enabled state is recomputed.
     */
    fun resetInputImage() {
        binding.apply {
            inputImageGroup.visibility = View.GONE
            inputImageText.text = getString(R.string.generate_input_image_tap_to_add)
            inputImageView.setImageResource(R.drawable.ic_camera)
        }
        viewModel.apply {
            mediaInputUri = null
            updateGenerateEnabled()
        }
    }

    companion object {
        /**
         * Saved-state key whose value is the id of a video to try, read and removed in onResume.
         */
        const val VIDEO_TO_TRY_ID_SAVED_STATE_KEY = "VIDEO_TO_TRY_ID_SAVED_STATE_KEY"
    }
}
