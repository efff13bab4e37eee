/*
 * Runs the assisted text-to-video screen for a prompt template. It titles the toolbar from
 * toolInfo, wires six click targets to ButtonClickListener instances numbered 0 to 5, and collects
 * uiState and events through StateObserver while resumed. applyPlaceholderSpans turns each
 * %N<text> placeholder into a colored span whose callback calls editPlaceholder. editPlaceholder
 * then opens EditPromptBottomSheetFragment with the placeholder number and its current text. A
 * result posted under editPromptRequestKey is handed to onPromptEdited.
 */
package com.callevel.videogen.ui.studio.assisted.txt2vid

import analytics.AnalyticsEvent
import analytics.Screen
import app.events.ResourceResolver
import com.callevel.videogen.databinding.FragmentTxt2vidGenerateBinding
import ui.media.BaseFragment
import spans.ClickableSpanWrapper
import app.paywall.CustomerInfoResult
import app.paywall.FragmentResult
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.assisted.txt2vid.AssistedTxt2VidViewModel
import app.assisted.txt2vid.ButtonClickListener
import app.assisted.txt2vid.StateObserver
import app.assisted.txt2vid.Txt2VidBindingInflater
import com.callevel.videogen.R

@AndroidEntryPoint
class AssistedTxt2VidGenerateFragment : BaseFragment<FragmentTxt2vidGenerateBinding>(
    Txt2VidBindingInflater
) {
    val viewModel: AssistedTxt2VidViewModel by viewModels()

    override val screen = Screen.AssistedGenerateTxt2Vid

    override fun applyInsets(topInset: Int, bottomInset: Int) {
        binding.appBarLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin += topInset }
        binding.generateButton.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin += bottomInset }
    }

    override fun handleResult(result: FragmentResult) {
        super.handleResult(result)
        when (result) {
            is CustomerInfoResult -> {
                // awaitingCredits marks a generation held for a paywall result. A
                // CustomerInfoResult retries generate only while the flag is set, and any other
                // result clears it.
                if (viewModel.awaitingCredits) {
                    viewModel.generate()
                }
            }

            else -> viewModel.awaitingCredits = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listens for the edit-prompt result while this fragment's lifecycle lasts.
        setFragmentResultListener("editPromptRequestKey") { _, bundle ->
            viewModel.onPromptEdited(bundle)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.generateButton.setOnClickListener(ButtonClickListener(this, 0))
        val descriptionText = binding.titleText
        // LinkMovementMethod lets ClickableSpans in this text receive taps. The transparent
        // highlight color keeps a tapped span from showing a selection background.
        descriptionText.movementMethod = LinkMovementMethod.getInstance()
        descriptionText.highlightColor = Color.TRANSPARENT
        // The toolbar keeps its layout title when toolInfo or its name is null.
        viewModel.toolInfo?.name?.let {
            binding.toolbar.title = it
        }
        binding.randomizeButton.setOnClickListener(ButtonClickListener(this, 1))
        binding.previewButton.setOnClickListener(ButtonClickListener(this, 2))

        binding.toolbar.setNavigationOnClickListener(ButtonClickListener(this, 3))
        binding.seeGuideButton.setOnClickListener(ButtonClickListener(this, 4))
        binding.creditButton.setOnClickListener(ButtonClickListener(this, 5))

        // uiState repeats on this fragment's own lifecycle. The events below repeat on the view's
        // lifecycle and are cancelled with the view.
        lifecycleScope.launch {
            observeUiState()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            observeEvents()
        }
    }

    private suspend fun observeEvents() = viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        viewModel.events.collect(StateObserver(this@AssistedTxt2VidGenerateFragment, 1))
    }

    private suspend fun observeUiState() = repeatOnLifecycle(Lifecycle.State.RESUMED) {
        viewModel.uiState.collect(StateObserver(this@AssistedTxt2VidGenerateFragment, 0))
    }

    /** Marks every `%N<...>` placeholder from [start] on as clickable and colored. */
    fun applyPlaceholderSpans(spannable: SpannableString, start: Int): SpannableString {
        // Each call handles one placeholder and then recurses from its end, returning the same
        // spannable once no match remains. For "a %1<cat> b %2<____>", the first call spans 2 to 9
        // and the second spans 12 to 20.
        val match = PLACEHOLDER.find(spannable, start) ?: return spannable
        val startIndex = match.range.first
        val index = match.groupValues[1].toInt()
        // range.last is inclusive, so adding 1 gives setSpan its exclusive end.
        val endIndex = match.range.last + 1
        spannable.setSpan(
            ClickableSpanWrapper {
                editPlaceholder(index)
            },
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(ResourceResolver.colorOf(R.color.prompt_placeholder, this)),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return applyPlaceholderSpans(spannable, endIndex)
    }

    /**
     * Looks up "%N<" in the current prompt and takes the text up to the next '>' as the initial
     * value. It passes null when the prompt is null, when the marker is absent, or when the text
     * is exactly "____". For index 2, "%2<dog>" gives "dog" and "%2<____>" gives null.
     */
    fun editPlaceholder(index: Int) {
        mainViewModel.trackEvent(AnalyticsEvent.StudioTxt2VidEditPromptClicked)
        val uiState = viewModel.uiState.value
        val data = uiState.data
        val prompt = data?.prompt
        val placeholder = prompt?.indexOf("%$index<")?.takeIf { it >= 0 }?.let {
            prompt.substring(it + "%$index<".length, prompt.indexOf(">", it)).takeIf { it != "____" }
        }
        // The sheet reads initialPrompt as its starting text, and order carries the placeholder
        // number.
        findNavController().navigate(
            R.id.action_fragmentAssistedGenerate_to_editPromptBottomSheetFragment,
            bundleOf("order" to index, "initialPrompt" to placeholder)
        )
    }

    /**
     * [^>]* allows empty text and stops at the first '>', so one match never spans two
     * placeholders. Group 1 holds only digits, which toInt then parses.
     */
    companion object {
        // %N<text>: placeholder N of a prompt template and its current text
        private val PLACEHOLDER = Regex("%(\\d+)<[^>]*>")
    }
}
