/*
 * Shows a looping preview video for the hugging tool and lets the user fill two photo slots before
 * generating. The ExoPlayer is built once in onCreate and released in onDestroy, while its media
 * is set and prepared in onStart and stopped in onStop, so playback follows visibility.
 * onViewCreated attaches the player to the view, sends every tap to a HuggingMakerClickListener
 * keyed by an index, and starts two coroutines tied to the view. Photo results return through two
 * launchers whose CropResultListener carries the slot index, 0 or 1.
 */
package com.callevel.videogen.ui.studio.couple

import analytics.Screen
import ui.media.BaseFragment
import app.binding.FragmentHuggingMakerBinding
import dagger.hilt.android.AndroidEntryPoint
import app.studio.hugging.CropResultListener
import app.studio.hugging.FragmentHuggingMakerBindingInflater
import app.studio.hugging.FragmentStartedFlowLauncher
import app.studio.hugging.FragmentStartedLauncher
import app.studio.hugging.HuggingMakerClickListener
import app.studio.hugging.HuggingViewModel
import kotlinx.coroutines.launch
import app.paywall.FragmentResult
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

@AndroidEntryPoint
class HuggingMakerFragment :
    BaseFragment<FragmentHuggingMakerBinding>(FragmentHuggingMakerBindingInflater) {

    val viewModel: HuggingViewModel by viewModels()
    override val screen: Screen
        get() = Screen.AiHuggingVideo

    /**
     * Assigned in onCreate, before onViewCreated attaches it to the view, so it outlives each view
     * created between onCreate and onDestroy.
     */
    lateinit var player: ExoPlayer

    // Both slots pick and crop a photo in CropImageActivity; the listener shows it and keeps its Uri.
    val imagePickerLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), CropResultListener(this, 0)
        )

    /**
     * A second launcher is needed because the slot index is fixed when the listener is built; as a
     * field initializer it is registered before the fragment starts, as registerForActivityResult
     * requires.
     */
    val secondImagePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), CropResultListener(this, 1)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        player = ExoPlayer.Builder(requireContext()).build().apply {
            // Repeats the single item and plays as soon as it is prepared, so the preview loops
            // without any play call.
            setRepeatMode(Player.REPEAT_MODE_ONE)
            setPlayWhenReady(true)
        }
    }

    override fun handleResult(result: FragmentResult) {
        super.handleResult(result)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start because stop() in onStop leaves the player idle, and playback cannot
        // resume until prepare() is called again.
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
            // The inset is added to the margin from the layout, so a 16px margin with a 24px
            // status bar becomes 40px.
            topMargin += top
        }

        binding.generateButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin += bottom
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.text = viewModel.tool?.name
        binding.player.player = player
        // The card and its add button share index 0, as the second pair shares 1, so tapping
        // either target of a slot has the same effect.
        binding.firstImageCard.setOnClickListener(HuggingMakerClickListener(this, 0))
        binding.firstImageAddButton.setOnClickListener(HuggingMakerClickListener(this, 0))
        binding.secondImageCard.setOnClickListener(HuggingMakerClickListener(this, 1))
        binding.secondImageAddButton.setOnClickListener(HuggingMakerClickListener(this, 1))
        binding.generateButton.setOnClickListener(HuggingMakerClickListener(this, 2))
        binding.backButton.setOnClickListener(HuggingMakerClickListener(this, 3))
        binding.soundToggle.setOnClickListener(HuggingMakerClickListener(this, 4))

        // Launched in the view lifecycle scope, so both coroutines are cancelled when the view is
        // destroyed, even though the fragment and its player live on.
        viewLifecycleOwner.lifecycleScope.launch(block = FragmentStartedLauncher(this))
        viewLifecycleOwner.lifecycleScope.launch(block = FragmentStartedFlowLauncher(this))
    }
}
