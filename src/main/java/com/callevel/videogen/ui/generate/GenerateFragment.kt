package com.callevel.videogen.ui.generate

import analytics.GenerationResultType
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.launch
import androidx.annotation.AttrRes
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import base.LoadState
import com.callevel.videogen.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentGenerateBinding
import explore.ExploreAdapter
import generate.GenerateViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.main.ResultFragmentAction
import app.model.Video
import app.paywall.CustomPlanId
import paywall.NoResult
import paywall.PaywallResult
import paywall.PaywallSource
import paywall.PickImageContract
import paywall.ResultActive
import paywall.ResultCancelled
import paywall.ResultSubscribed
import push.PushTarget
import spans.GradientSpan
import util.resolveColor
import util.showKeyboard

@AndroidEntryPoint
class GenerateFragment : BaseFragment<FragmentGenerateBinding>(FragmentGenerateBinding::inflate) {

    override val screen: GenerationResultType
        get() = GenerationResultType.Home

    val viewModel: GenerateViewModel by viewModels()

    val pickImageLauncher = registerForActivityResult(
        PickImageContract(5)
    ) { uri ->
        if (uri != null) {
            binding.apply {
                inputImageGroup.visibility = View.VISIBLE
                inputImageView.setImageURI(uri)
                inputImageText.setText(R.string.generate_input_image_tap_to_change)
            }
            viewModel.imageUri = uri
            viewModel.updateGenerateEnabled()
        }
    }

    val videoClickListener: (Video) -> Unit = { video ->
        selectVideo(video)
    }

    val videoLongClickListener: (Video) -> Unit = { video ->
        if (!viewModel.uiStateFlow.value.hasActiveSub &&
            viewModel.uiStateFlow.value.creditBalance <= 0) {
            openPaywall(PaywallSource.AfterPreview)
        } else {
            findNavController().navigate(ResultFragmentAction(video.id, false))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mainVm = mainViewModel
        val hasPendingVideo = mainVm.launchArgs.pendingVideoId != null
        val hasActiveSub = viewModel.uiStateFlow.value.hasActiveSub
        val hasNotificationClick = mainVm.stateFlowA != null ||
                mainVm.stateFlowC != null
        val isPolling = mainVm.isPolling

        if (!hasActiveSub && !hasNotificationClick && !hasPendingVideo && !isPolling) {
            lifecycleScope.launch { openPaywall(PaywallSource.AppLaunch) }
        }

        mainVm.launchArgs.pendingVideoId?.let { mainVm.startVideoPolling(it) }

        when {
            mainVm.stateFlowB != null -> {
                val result = mainVm.stateFlowB!!
                findNavController().navigate(
                    ResultFragmentAction(result.videoId, false)
                )
            }
            mainVm.stateFlowA != null -> {
                val result = mainVm.stateFlowA!!
                openPaywall(CustomPlanId(result.planId))
            }
            mainVm.stateFlowC != null -> {
                val target = mainVm.stateFlowC!!.target
                when (target) {
                    PushTarget.PAYWALL -> openPaywall(PaywallSource.Shortcut)
                    PushTarget.NEW_GENERATION -> findNavController().navigate(ActionOnlyNavDirections(R.id.new_generation_action))
                }
            }
        }
        mainVm.stateFlowA = null
        mainVm.stateFlowB = null
        mainVm.stateFlowC = null
    }

    override fun onResume() {
        super.onResume()
        val entry = findNavController().currentBackStackEntry
        val handle = entry?.savedStateHandle
        val videoId = handle?.get<String>(VIDEO_TO_TRY_ID_SAVED_STATE_KEY)
        if (videoId != null) {
            // Look in cached lists to find the video
            val video =
                viewModel.repository.cachedTools.firstOrNull { it.id == videoId }
                    ?: viewModel.repository.cachedPrompts.firstOrNull { it.id == videoId }
            video?.let { selectVideo(it) }

            handle?.remove<String>(VIDEO_TO_TRY_ID_SAVED_STATE_KEY)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.progressBar.progress = viewModel.aspectRatio

        binding.editText.doOnTextChanged { text, _, _, _ ->
            viewModel.setPrompt(text.toString())
        }

        binding.buttonSelectImage.setOnClickListener {
            pickImageLauncher.launch()
        }
        binding.buttonResolution.setOnClickListener {
            binding.buttonResolution.isSelected =
                !binding.buttonResolution.isSelected
            viewModel.setResolution(
                if (binding.buttonResolution.isSelected) 720 else 480
            )
        }
        binding.buttonDuration.setOnClickListener {
            binding.buttonDuration.isSelected = !binding.buttonDuration.isSelected
            viewModel.duration = if (binding.buttonDuration.isSelected) 8 else 4
        }
        binding.buttonGenerate.setOnClickListener {
            if (!viewModel.isPromptValid) return@setOnClickListener
            if (!viewModel.uiStateFlow.value.hasActiveSub &&
                viewModel.uiStateFlow.value.creditBalance <= 0) {
                openPaywall()
            } else {
                viewModel.checkTemplateAndStart {
                    viewModel.startVideoGeneration()
                }
            }
        }

        binding.buttonPro.setOnClickListener {
            openPaywall()
        }
        binding.buttonSettings.setOnClickListener {
            findNavController().navigate(R.id.go_to_menu)
        }
        binding.buttonClose.setOnClickListener {
            resetInputImage()
            showNoServiceState()
        }
        binding.buttonImageToVideo.setOnClickListener {
            focusEditText()
            setSectionColors(R.attr.colorButtonSecondary, R.attr.colorPrimary)
            resetInputImage()
            showPromptSection()
        }
        binding.buttonTextToVideo.setOnClickListener {
            focusEditText()
            setSectionColors(R.attr.colorPrimary, R.attr.colorButtonSecondary)
            resetInputImage()
            showPromptSection()
        }
        binding.buttonExplore.setOnClickListener {
            findNavController().navigate(R.id.explore_action)
        }

        // Explore list
        binding.exploreRecycler.setHasFixedSize(true)
        binding.exploreRecycler.adapter = ExploreAdapter(
            videoClickListener = videoLongClickListener,
            playClickListener = videoClickListener
        )

        // Set up hint
        val sb = SpannableStringBuilder()
        val spanSmall = RelativeSizeSpan(1.2f)
        val spanDefault = ForegroundColorSpan(
            resolveColor(android.R.attr.textColorPrimary, this)
        )
        val hintColors = intArrayOf(
            resolveColor(R.attr.colorButtonPrimary, this),
            resolveColor(R.attr.colorPrimary, this),
            resolveColor(R.attr.colorButtonSecondary, this),
        )

        sb.append(getString(R.string.generate_text_hint_small))
        sb.setSpan(spanSmall, 0, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.setSpan(spanDefault, 0, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val hintText = getString(R.string.generate_text_hint_suggestions)
        val spanGradient = GradientSpan(
            hintColors,
            binding.editText.paint.measureText(hintText)
        )
        sb.append(hintText)
        sb.setSpan(spanGradient, 0, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.editText.hint = sb

        // Set up upgrade button
        val upgradeText = getString(R.string.generate_upgrade_button_text)
        val upgradeButton = binding.buttonPro

        val upgradeSpan = GradientSpan(
            intArrayOf(
                resolveColor(R.attr.colorButtonSecondary, this),
                resolveColor(R.attr.colorPrimary, this),
                resolveColor(R.attr.colorButtonPrimary, this),
            ),
            upgradeButton.paint.measureText(upgradeText)
        )
        upgradeButton.text = SpannableStringBuilder().apply {
            append(upgradeText)
            setSpan(upgradeSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Handle view state.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.generationEventsFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { videoId ->
                    findNavController().navigate(ResultFragmentAction(videoId, false))
                }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiStateFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { uiState ->
                    when (uiState.state) {
                        LoadState.ForSubscriber -> showPromptSection()
                        LoadState.ForNonsubscriber -> showNoServiceState()
                        else -> Unit
                    }
                }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.generateEnabledFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collect { isEnabled ->
                    binding.buttonGenerate.isEnabled = isEnabled || viewModel.uiStateFlow.value.creditBalance == 0
                }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.templatesFlow
                .flowWithLifecycle(
                    viewLifecycleOwner.lifecycle,
                    Lifecycle.State.RESUMED
                )
                .collect { videos ->
                    // Nothing to show yet
                    if (videos.isNullOrEmpty()) {
                        return@collect
                    }

                    // Handle pending video to show
                    viewModel.pendingVideoToShowId?.let { videoId ->
                        videos.find { video -> video.id == videoId }?.let { video ->
                            viewModel.pendingVideoToShowId = null
                            selectVideo(video)
                        }
                    }

                    // Show data
                    (binding.exploreRecycler.adapter as? ExploreAdapter)?.submitList(videos)
                }
        }

        // Back from a preview without subscription or credits: offer the paywall
        if (viewModel.isPromptValid) {
            val uiState = viewModel.mutableUiState
            if (!uiState.value.hasActiveSub && uiState.value.creditBalance <= 0) {
                openPaywall(PaywallSource.AfterPreview)
            }
        }
        viewModel.isPromptValid = false
        viewModel.sync()
    }

    override fun handleResult(result: PaywallResult) {
        super.handleResult(result)

        when (result) {
            NoResult -> Unit

            is ResultCancelled -> Unit

            is ResultActive, is ResultSubscribed -> {
                if (viewModel.reloadOnPurchase) {
                    viewModel.mutableUiState.update { it.copy(state = LoadState.Loading) }
                    viewModel.viewModelScope.launch { viewModel.refresh() }
                }
            }

            else -> Unit
        }
    }

    override fun applyInsets(top: Int, bottom: Int) {
        binding.header.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin += top
        }
        binding.exploreRecycler.apply {
            updatePadding(bottom = paddingBottom + bottom)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.aspectRatio = binding.progressBar.progress
        binding.exploreRecycler.adapter = null
    }

    fun selectVideo(video: Video) {
        binding.editText.setText(video.prompt)
        viewModel.selectVideo(video)
    }

    fun focusEditText() {
        binding.editText.requestFocus()
        showKeyboard(binding.editText)
    }

    fun setSectionColors(@AttrRes textToVideoColor: Int, @AttrRes imageToVideoColor: Int) {
        binding.buttonTextToVideo.setBackgroundColor(resolveColor(textToVideoColor, this))
        binding.buttonImageToVideo.setBackgroundColor(resolveColor(imageToVideoColor, this))
    }

    fun showPromptSection() {
        binding.apply {
            promptSection.visibility = View.VISIBLE
            modeButtonContainer.visibility = View.GONE
        }
    }

    fun showNoServiceState() {
        binding.apply {
            promptSection.visibility = View.GONE
            exploreRecycler.visibility = View.GONE
            exploreTitle.visibility = View.GONE
            noServiceText.visibility = View.VISIBLE
        }
    }

    fun resetInputImage() {
        binding.apply {
            inputImageGroup.visibility = View.GONE
            inputImageText.text = getString(R.string.generate_input_image_tap_to_add)
            inputImageView.setImageResource(R.drawable.ic_camera)
        }
        viewModel.apply {
            imageUri = null
            updateGenerateEnabled()
        }
    }

    companion object {
        const val VIDEO_TO_TRY_ID_SAVED_STATE_KEY = "VIDEO_TO_TRY_ID_SAVED_STATE_KEY"
    }
}
