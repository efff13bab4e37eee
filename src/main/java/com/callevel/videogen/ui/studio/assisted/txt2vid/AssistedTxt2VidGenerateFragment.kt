package com.callevel.videogen.ui.studio.assisted.txt2vid

import C7.AnalyticsEvent
import C7.GenerationResultType
import D3.ResourceResolver
import D7.MessagePayload
import K7.BaseFragment
import S7.ClickableSpanWrapper
import T7.CustomerInfoResult
import T7.FragmentResult
import T7.PurchaseResult
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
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
import app.assisted.txt2vid.PreferencesDataStore

@AndroidEntryPoint
class AssistedTxt2VidGenerateFragment : BaseFragment<MessagePayload>(
    MessagePayload::inflate
) {
    val viewModel: AssistedTxt2VidViewModel by viewModels()

    override val analyticsScreen = GenerationResultType.AssistedGenerateTxt2Vid

    override fun applyWindowInsets(topInset: Int, bottomInset: Int) {
        binding!!.appBarLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin += topInset }
        binding!!.continueButton.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin += bottomInset }
    }

    override fun handleResult(result: FragmentResult) {
        super.handleResult(result)
        when (result) {
            is PurchaseResult, is CustomerInfoResult -> {
                if (viewModel.isRunning) {
                    viewModel.generate()
                }
            }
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
        binding!!.continueButton.setOnClickListener(ButtonClickListener(this, 0))
        val descriptionText = binding!!.descriptionText
        descriptionText.movementMethod = LinkMovementMethod.getInstance()
        descriptionText.highlightColor = Color.TRANSPARENT
        viewModel.toolInfo?.name?.let {
            binding!!.toolbar.title = it
        }
        binding!!.promptButton.setOnClickListener(ButtonClickListener(this, 1))
        binding!!.randomizeButton.setOnClickListener(ButtonClickListener(this, 2))

        binding!!.toolbar.setNavigationOnClickListener(ButtonClickListener(this, 3))
        binding!!.helpButton.setOnClickListener(ButtonClickListener(this, 4))
        binding!!.closeButton.setOnClickListener(ButtonClickListener(this, 5))

        lifecycleScope.launch {
            observeUiState()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            observeEvents()
        }
    }

    private suspend fun observeEvents() = viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        viewModel.navigationEvents.collect { directions ->
            findNavController().navigate(directions)
        }
    }

    private suspend fun observeUiState() = repeatOnLifecycle(Lifecycle.State.RESUMED) {
        viewModel.uiState.collect { uiState ->
            uiState.data?.prompt?.let { prompt ->
                binding!!.descriptionText.text = applyPlaceholderSpans(SpannableString(prompt), 0)
            }
        }
    }

    /** Marks every `%N<...>` placeholder from [start] on as clickable and colored. */
    fun applyPlaceholderSpans(spannable: SpannableString, start: Int): SpannableString {
        val startIndex = spannable.indexOf('%', start)
        if (startIndex == -1) return spannable
        val index = spannable[startIndex + 1].digitToInt()
        val endIndex = spannable.indexOf('>', startIndex) + 1
        spannable.setSpan(
            ClickableSpanWrapper {
                editPlaceholder(index)
            },
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(ResourceResolver.resolveColor(2131099708, this)),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return applyPlaceholderSpans(spannable, endIndex)
    }

    fun editPlaceholder(index: Int) {
        analytics.logEvent(AnalyticsEvent.StudioTxt2VidEditPromptClicked)
        val uiState = viewModel.uiState.value
        val data = uiState.data
        val prompt = data?.prompt
        val placeholder = prompt?.indexOf("%$index<")?.let {
            prompt.substring(it + 3, prompt.indexOf(">", it)).takeIf { it != "____" }
        }
        findNavController().navigate(PreferencesDataStore(index, placeholder))
    }
}
