package com.callevel.videogen.ui.studio.couple

import analytics.GenerationResultType
import base.BaseFragment
import binding.FragmentHuggingMakerBinding
import com.callevel.videogen.R
import dagger.hilt.android.AndroidEntryPoint
import app.studio.hugging.FragmentHuggingMakerBindingInflater
import app.studio.hugging.HuggingViewModel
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
class HuggingMakerFragment :
    BaseFragment<FragmentHuggingMakerBinding>(FragmentHuggingMakerBindingInflater) {

    private val viewModel: HuggingViewModel by viewModels()
    override val feature: GenerationResultType
        get() = GenerationResultType.AiHuggingVideo

    private lateinit var player: ExoPlayer

    private val imagePickerLauncher =
        registerForActivityResult(
            SingleMediaPicker()
        ) {

            findNavController().navigate(
                R.id.action_huggingMaker_to_cropImage, bundleOf("two_x_two_output_selected" to it)
            )
        }

    private val videoPickerLauncher = registerForActivityResult(
        SingleMediaPicker()
    ) {

        findNavController().navigate(
            R.id.action_huggingMaker_to_cropVideo, bundleOf("two_x_two_input_selected" to it)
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
        binding.subtitle.text = viewModel.tool?.name
        binding.player.player = player
        binding.thumbnail.setOnClickListener {
            imagePickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }

        binding.like.setOnClickListener {
            videoPickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly))
        }

        binding.generateButton.setOnClickListener {
            findNavController().navigate(
                R.id.action_huggingMaker_to_huggingPoster,
                bundleOf("option" to 0, "template" to viewModel.tool)
            )
        }

        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.sound.setOnClickListener {
            findNavController().navigate(
                R.id.action_huggingMaker_to_huggingPoster,
                bundleOf("option" to 2, "template" to viewModel.tool)
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                findNavController().currentBackStackEntry?.savedStateHandle
                    ?.getStateFlow<Uri?>("upload_result_uri", null)
                    ?.collect { value ->
                        viewModel.selectedImage.value = value
                    }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.selectedVideo.collect { value ->
                    if (value != null) {
                        findNavController().navigate(
                            R.id.action_huggingMaker_to_huggingPoster,
                            bundleOf("option" to 3, "template" to viewModel.tool)
                        )
                    }
                }
            }
        }
    }


}
