/*
 * Shows the looping preview video of an effect tool and lets the user pick one photo to apply it
 * to. The ExoPlayer is built in onCreate, given the tool's video and prepared in onStart, stopped
 * in onStop and released in onDestroy. A successful crop from cropImageLauncher hides the add
 * button, shows the photo, stores its Uri in GenerateViewModel.inputUri and enables generating
 * through the uiState flow. Taps go to EffectMakerClickListener by index, and two collectors run
 * while the view exists.
 */
package com.callevel.videogen.ui.studio.effect

import analytics.Screen
import ui.media.BaseFragment
import com.callevel.videogen.databinding.FragmentEffectMakerBinding
import com.callevel.videogen.ui.cropper.CropImageActivity
import dagger.hilt.android.AndroidEntryPoint
import app.generate2.EffectMakerClickListener
import app.generate2.EventCollectorLauncher
import app.generate2.FragmentEffectMakerBindingInflater
import app.generate2.GenerateViewModel
import app.generate2.OutputCollectorLauncher
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.paywall.FragmentResult
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.bumptech.glide.Glide

@AndroidEntryPoint
class EffectMakerFragment :
    BaseFragment<FragmentEffectMakerBinding>(FragmentEffectMakerBindingInflater) {

    val viewModel: GenerateViewModel by viewModels()
    override val screen: Screen
        get() = Screen.AiHuggingVideo

    /**
     * Created in onCreate and released in onDestroy, so one player serves every view the fragment
     * creates in between.
     */
    lateinit var player: ExoPlayer

    // The helpers reach the binding under this name.
    val viewBinding: FragmentEffectMakerBinding?
        get() = binding

    // The photo is picked and cropped in CropImageActivity, which hands back its Uri.
    val cropImageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val uri = result.data?.getStringExtra(CropImageActivity.CROP_IMAGE_RESULT_KEY)?.let(Uri::parse)
        // Both RESULT_OK and a Uri are required; a cancelled crop, or a result without the extra,
        // leaves the screen and view model unchanged.
        if (result.resultCode == Activity.RESULT_OK && uri != null) {
            binding.imageButton.visibility = View.GONE
            Glide.with(this).load(uri).centerCrop().into(binding.imageView)
            viewModel.inputUri = uri
            // update reads the current state and sets a copy, so only isGenerateEnabled changes
            // and the other fields keep their values.
            viewModel.uiState.update { it.copy(isGenerateEnabled = true) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        player = ExoPlayer.Builder(requireContext()).build().apply {
            // Repeats the single item and plays as soon as it is ready, so the preview loops with
            // no explicit play call.
            setRepeatMode(Player.REPEAT_MODE_ONE)
            setPlayWhenReady(true)
        }
    }

    override fun handleResult(result: FragmentResult) {
        super.handleResult(result)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start because stop() in onStop leaves the player idle, so prepare() is
        // needed again before playback resumes.
        val mediaItem = MediaItem.fromUri(Uri.parse(viewModel.tool?.videoPath))
        player.setMediaItem(mediaItem)
        player.prepare()
    }

    override fun onStop() {
        super.onStop()
        player.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }

    // push the back and generate buttons clear of the system bars
    override fun applyInsets(top: Int, bottom: Int) {

        binding.backButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The inset is added to the layout margin, so a 16px top margin under a 24px status
            // bar becomes 40px.
            topMargin += top
        }

        binding.generateButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin += bottom
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.playerView.player = player
        binding.header.text = viewModel.tool?.name
        // The card and the add button share index 0, so tapping either one has the same effect.
        binding.imageCard.setOnClickListener(EffectMakerClickListener(this, 0))
        binding.imageButton.setOnClickListener(EffectMakerClickListener(this, 0))
        binding.generateButton.setOnClickListener(EffectMakerClickListener(this, 1))
        binding.backButton.setOnClickListener(EffectMakerClickListener(this, 2))
        binding.soundToggle.setOnClickListener(EffectMakerClickListener(this, 3))

        // Each launcher is called with the new coroutine's scope; the view lifecycle scope cancels
        // both collectors when the view is destroyed, while the player is kept.
        viewLifecycleOwner.lifecycleScope.launch { OutputCollectorLauncher(this@EffectMakerFragment)(this) }
        viewLifecycleOwner.lifecycleScope.launch { EventCollectorLauncher(this@EffectMakerFragment)(this) }
    }
}
