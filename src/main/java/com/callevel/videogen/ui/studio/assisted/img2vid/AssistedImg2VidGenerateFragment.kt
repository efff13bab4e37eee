/*
 * Drives the assisted image-to-video screen. It wires eight click targets to ButtonClickListener
 * instances numbered 0 to 7, sends each prompt edit to AssistedImg2VidViewModel and builds a
 * two-part styled hint. The cropped image Uri from CropImageActivity is passed to setImageUri.
 * While the view is resumed, uiState is collected through EventCollector, and
 * FragmentLifecycleCollector gathers events for the view's lifetime. The isRunning flag ties
 * paywall results to generation.
 */
package com.callevel.videogen.ui.studio.assisted.img2vid

import analytics.Screen
import app.events.ResourceResolver
import app.binding.Img2VidBinding
import ui.media.BaseFragment
import app.paywall.CustomerInfoResult
import app.paywall.FragmentResult
import android.app.Activity
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.img2vid.AssistedImg2VidViewModel
import app.img2vid.ButtonClickListener
import app.img2vid.EventCollector
import app.img2vid.FragmentLifecycleCollector
import com.callevel.videogen.R
import com.callevel.videogen.ui.cropper.CropImageActivity
import spans.GradientSpan

@AndroidEntryPoint
class AssistedImg2VidGenerateFragment : BaseFragment<Img2VidBinding>(
    Img2VidBinding::inflate
) {

    val viewModel: AssistedImg2VidViewModel by viewModels()

    // --- BaseFragment<VB> implementations ---

    override val screen = Screen.AssistedGenerateImg2Vid

    /**
     * Adds the insets to the margins the layout already has instead of replacing them. This moves
     * the app bar down by topInset and the continue button up by bottomInset.
     */
    override fun applyInsets(topInset: Int, bottomInset: Int) {
        binding.appBarLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin += topInset }
        binding.continueButton.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin += bottomInset }
    }

    /**
     * isRunning marks a generation that is waiting on a paywall result. A CustomerInfoResult calls
     * startGeneration again only while the flag is set. Any other result type clears it, so a
     * later customer-info result cannot start a run.
     */
    override fun handleResult(result: FragmentResult) {
        super.handleResult(result)
        when (result) {
            is CustomerInfoResult -> {
                if (viewModel.isRunning) {
                    viewModel.startGeneration()
                }
            }

            else -> viewModel.isRunning = false
        }
    }

    // --- Fragment lifecycle ---

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupEditText()

        // This is launched on the fragment's scope, but observeUiState repeats on the view
        // lifecycle. Collection therefore starts at each resume and stops at each pause.
        lifecycleScope.launch {
            observeUiState()
        }
        // Bound to the view's lifecycle scope, so this collection is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            observeCallbacks()
        }
    }

    private fun setupToolbar() {
        binding.continueButton.setOnClickListener(ButtonClickListener(this, 0))
        // Creates the view model together with the view.
        viewModel
        binding.moreButton.setOnClickListener(ButtonClickListener(this, 1))
        binding.helpButton.setOnClickListener(ButtonClickListener(this, 2))
        binding.toolbar.setNavigationOnClickListener(ButtonClickListener(this, 3))
        binding.closeButton.setOnClickListener(ButtonClickListener(this, 4))
        binding.settingsButton.setOnClickListener(ButtonClickListener(this, 5))
        binding.imageButton.setOnClickListener(ButtonClickListener(this, 6))
        binding.clearButton.setOnClickListener(ButtonClickListener(this, 7))
    }

    private fun setupEditText() {
        // Every edit pushes the whole current text to the view model, and a null Editable is
        // passed on as null.
        binding.editText.doAfterTextChanged { viewModel.setPrompt(it?.toString()) }

        val hintText = SpannableStringBuilder()
        val sizeSpan = RelativeSizeSpan(1.2F)
        val colorSpan = ForegroundColorSpan(ResourceResolver.themeColor(android.R.attr.textColorPrimary, this))
        // The gradient runs in array order: colorButtonPrimary, then colorPrimary, then
        // colorButtonSecondary.
        val gradientColors = IntArray(3)
        gradientColors[0] = ResourceResolver.themeColor(R.attr.colorButtonPrimary, this)
        val lastColor = ResourceResolver.themeColor(R.attr.colorButtonSecondary, this)
        gradientColors[1] = ResourceResolver.themeColor(R.attr.colorPrimary, this)
        gradientColors[2] = lastColor
        hintText.append(getString(R.string.img2vid_hint_prefix))
        // These spans are set before the highlight is appended, so they cover only the prefix.
        // With a 10-character prefix they span 0 to 10, and SPAN_EXCLUSIVE_EXCLUSIVE keeps them
        // from growing over the text added next.
        hintText.setSpan(sizeSpan, 0, hintText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        hintText.setSpan(colorSpan, 0, hintText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val prompt = getString(R.string.img2vid_hint_highlight)
        val paint = binding.editText.paint
        // The gradient width is the highlight's measured width in the edit text's paint, so the
        // color ramp fits the highlighted words.
        val gradientSpan = GradientSpan(gradientColors, paint.measureText(prompt))
        hintText.append(prompt)
        // Covers only the appended highlight: a 10-character prefix and a 6-character highlight
        // give the range 10 to 16.
        hintText.setSpan(gradientSpan, hintText.length - prompt.length, hintText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.editText.hint = hintText
    }

    // --- Observe callbacks ---

    private suspend fun observeCallbacks() = FragmentLifecycleCollector(this).collectEvents()

    // --- Image Picker ---

    // CropImageActivity hands back the picked and cropped photo's Uri.
    val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val uri = result.data?.getStringExtra(CropImageActivity.CROP_IMAGE_RESULT_KEY)?.let(Uri::parse)
        // A cancelled pick, or a result without the crop extra, leaves the current image
        // unchanged.
        if (result.resultCode == Activity.RESULT_OK && uri != null) viewModel.setImageUri(uri)
    }

    // --- Observe ---

    private suspend fun observeUiState() = viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        viewModel.uiState.collect(EventCollector(this@AssistedImg2VidGenerateFragment, 0))
    }
}
