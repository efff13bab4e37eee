package com.callevel.videogen.ui.studio.effect

import analytics.GenerationResultType
import base.BaseFragment
import app.binding.PlayerBinding
import com.callevel.videogen.R
import dagger.hilt.android.AndroidEntryPoint
import app.generate2.FragmentEffectMakerBindingInflater
import app.generate2.GenerateViewModel
import kotlinx.coroutines.launch
import app.paywall.FragmentResult
import paywall.SingleMediaPicker
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.findNavController

@AndroidEntryPoint
class EffectMakerFragment :
    BaseFragment<PlayerBinding>(FragmentEffectMakerBindingInflater) {

    private val viewModel: GenerateViewModel by viewModels()
    override val feature: GenerationResultType
        get() = GenerationResultType.AiHuggingVideo

    private lateinit var player: ExoPlayer

    private val imagePickerLauncher = registerForActivityResult(
        SingleMediaPicker()
    ) {
        findNavController().navigate(
            R.id.action_effectVideo_to_cropImage,
            bundleOf("two_x_two_output_selected" to it, "template" to viewModel.tool)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        player = ExoPlayer.Builder(requireContext()).build().apply {
            setRepeatMode(Player.REPEAT_MODE_ONE)
            setPlayWhenReady(true)
        }
    }

    override fun handleResult(result: FragmentResult) {
        super.handleResult(result)
    }

    override fun onStart() {
        super.onStart()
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
    override fun applyWindowInsets(top: Int, bottom: Int) {

        binding.backButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin += top
        }

        binding.generateButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin += bottom
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.player.player = player
        binding.subtitle.text = viewModel.tool?.name
        binding.card.setOnClickListener {
            imagePickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }

        binding.generateButton.setOnClickListener {
            viewModel.states = GenerateViewModel.CaptureState.Capturing
            findNavController().navigate(R.id.action_global_to_cropFragment)
        }

        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.sound.setOnClickListener {
            findNavController().navigate(
                R.id.navigation_history
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.result.collect {

                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect {
                    if (it == GenerateViewModel.CaptureState.Capture) {
                        findNavController().navigate(R.id.action_global_to_cropFragment)
                    } else if (it == GenerateViewModel.CaptureState.Generate) {
                        findNavController().navigate(
                            R.id.action_effectFragment_to_result
                        )
                    } else if (it == GenerateViewModel.CaptureState.Captured) {
                        viewModel.states = GenerateViewModel.CaptureState.Generate
                    }
                }
            }
        }
    }
}
