package com.callevel.videogen.ui.studio.assisted.img2vid

import C7.GenerationResultType
import D3.ResourceResolver
import D5.TextWatcherAdapter
import D7.Img2VidBinding
import K7.BaseFragment
import T7.CustomerInfoResult
import T7.FragmentResult
import T7.ImagePickContract
import T7.PurchaseResult
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.img2vid.AssistedImg2VidViewModel
import app.assisted.txt2vid.ButtonClickListener
import q8.GradientSpan

@AndroidEntryPoint
class AssistedImg2VidGenerateFragment : BaseFragment<Img2VidBinding>(
    Img2VidBinding::inflate
) {

    val viewModel: AssistedImg2VidViewModel by viewModels()

    // --- BaseFragment<VB> implementations ---

    override val analyticsScreen = GenerationResultType.AssistedGenerateImg2Vid

    override fun applyWindowInsets(topInset: Int, bottomInset: Int) {
        binding!!.appBarLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin += topInset }
        binding!!.continueButton.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin += bottomInset }
    }

    override fun handleResult(result: FragmentResult) {
        super.handleResult(result)
        when (result) {
            is PurchaseResult, is CustomerInfoResult -> {
                if (viewModel.isRunning) {
                    viewModel.startGeneration()
                }
            }
        }
    }

    // --- Fragment lifecycle ---

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupEditText()

        lifecycleScope.launch {
            observeUiState()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            observeCallbacks()
        }
    }

    private fun setupToolbar() {
        binding!!.continueButton.setOnClickListener(ButtonClickListener(this, 0))
        // Creates the view model together with the view.
        viewModel
        binding!!.moreButton.setOnClickListener(ButtonClickListener(this, 1))
        binding!!.helpButton.setOnClickListener(ButtonClickListener(this, 2))
        binding!!.toolbar.setNavigationOnClickListener(ButtonClickListener(this, 3))
        binding!!.closeButton.setOnClickListener(ButtonClickListener(this, 4))
        binding!!.settingsButton.setOnClickListener(ButtonClickListener(this, 5))
        binding!!.imageButton.setOnClickListener(ButtonClickListener(this, 6))
        binding!!.clearButton.setOnClickListener(ButtonClickListener(this, 7))
    }

    private fun setupEditText() {
        binding!!.editText.addTextChangedListener(TextWatcherAdapter(3, this))

        val hintText = SpannableStringBuilder()
        val sizeSpan = RelativeSizeSpan(1.2F)
        val colorSpan = ForegroundColorSpan(ResourceResolver.resolveThemeColor(android.R.attr.textColorPrimary, this))
        val gradientColors = IntArray(3)
        gradientColors[0] = ResourceResolver.resolveThemeColor(2130968847, this)
        val lastColor = ResourceResolver.resolveThemeColor(2130968872, this)
        gradientColors[1] = ResourceResolver.resolveThemeColor(2130968897, this)
        gradientColors[2] = lastColor
        hintText.append(getString(2132017369))
        hintText.setSpan(sizeSpan, 0, hintText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        hintText.setSpan(colorSpan, 0, hintText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val prompt = getString(2132017368)
        val paint = binding!!.editText.paint
        val gradientSpan = GradientSpan(gradientColors, paint.measureText(prompt))
        hintText.append(prompt)
        hintText.setSpan(gradientSpan, 0, hintText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding!!.editText.hint = hintText
    }

    // --- Observe callbacks ---

    private suspend fun observeCallbacks() = viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        viewModel.navigationEvents.collect { directions ->
            findNavController().navigate(directions)
        }
    }

    // --- Image Picker ---

    val imagePickerLauncher = registerForActivityResult(ImagePickContract(2)) { result ->
        viewModel.onImagePicked(result)
    }

    // --- Observe ---

    private suspend fun observeUiState() = repeatOnLifecycle(Lifecycle.State.RESUMED) {
        viewModel.uiState.collectLatest { uiState ->
            when (uiState) {
                is AssistedImg2VidViewModel.UiState.Idle -> {
                    binding!!.clearButton.isVisible = false
                    binding!!.imageButton.setImageDrawable(null)
                }

                is AssistedImg2VidViewModel.UiState.ImageSelected -> {
                    binding!!.clearButton.isVisible = true
                    Glide.with(binding!!.imageButton)
                        .load(uiState.imageUri)
                        .apply(RequestOptions().centerCrop())
                        .into(binding!!.imageButton)
                }
            }
        }
    }
}
