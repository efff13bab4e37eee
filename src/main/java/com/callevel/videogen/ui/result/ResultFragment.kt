/*
 * Shows a finished video on a result screen and lets the user play, seek, share, save, delete or
 * report it. The fragment owns an ExoPlayer that repeats the current item. The player is built in
 * onCreate from the injected cache and released in onDestroy, so it outlives any single view. In
 * onViewCreated the player is rebound, and UI-state observation, event observation and progress
 * ticking are started. The playlist load is launched in the view model's scope, not the view's.
 * Helper listener classes receive this fragment and call back into its public fields and helpers:
 * the timeline update, the button loading toggles, the save and the share.
 */
package com.callevel.videogen.ui.result

import android.content.ClipData
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.navArgs
import com.callevel.videogen.utils.AppFileProvider
import analytics.Screen
import ui.media.BaseFragment
import ui.media.VideoCache
import com.callevel.videogen.databinding.FragmentResultBinding as ResultBinding
import dagger.hilt.android.AndroidEntryPoint
import app.events.ResourceResolver.Companion.dpToPx
import app.events.ResourceResolver.Companion.formatDuration
import app.events.ResourceResolver.Companion.themeColor as resolveThemeColor
import app.model.Video
import app.result.observeEvents
import app.result.ProgressTicker
import app.result.PlayerConfigurator
import app.result.PlayerEventListener
import app.result.ResultClickListener
import app.result.ResultFragmentArgs
import app.result.PlaylistLoader
import app.result.ResultSliderChangeListener
import app.result.ResultViewModel
import app.result.observeUiState
import com.callevel.videogen.R
import ui.media.downloadVideo
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Hilt injects videoCache before onCreate runs, and onCreate needs it to build the player.
 */
@AndroidEntryPoint
class ResultFragment : BaseFragment<ResultBinding>(ResultBinding::inflate) {

    // ---- Dependencies ----
    private val shareLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ -> }

    override val screen = Screen.GenerationResult

    @Inject
    lateinit var videoCache: VideoCache

    // ---- State ----
    /** Player — created in onCreate, released in onDestroy */
    lateinit var player: ExoPlayer

    var lastSavedPosition: Long = -1L

    var canUpdateProgress = true

    val autoPlay = true

    /**
     * Built when the fragment is constructed, so it already exists when onCreate attaches it to
     * the player.
     */
    val playerListener = PlayerEventListener(this)

    /** ViewModel — by Kotlin delegate */
    val viewModel: ResultViewModel by viewModels()

    /** Navigation arguments */
    val args: ResultFragmentArgs by navArgs()

    /** UI observer Job — launched in onViewCreated, cancelled in onDestroyView */
    var uiJob: Job? = null

    // ---- Fragment Lifecycle ----
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! makes a null player from the cache throw here instead of leaving player
        // uninitialised. REPEAT_MODE_ONE loops the current item. playWhenReady starts playback as
        // soon as the player is prepared.
        val exoPlayer = videoCache.createPlayer(PlayerConfigurator)!!
        exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
        exoPlayer.playWhenReady = true
        exoPlayer.addListener(playerListener)
        player = exoPlayer
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Bind player
            playerView.player = player

            // Observe UI state
            uiJob?.cancel()
            // The job runs in the fragment's scope, not the view's, so a recreated view would
            // stack observers unless the previous job is cancelled first.
            uiJob = lifecycleScope.launch { observeUiState() }

            // Show try button for Explore
            tryButton.isVisible = args.isExplore

            // Lift the slider above the bottom edge unless the try button is shown
            val bottomOffset = if (args.isExplore) dpToPx(0) else dpToPx(16)
            // The offset is added to the margin from the layout rather than replacing it: 0 extra
            // when the try button is shown, otherwise 16dp converted to pixels.
            timelineSlider.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin += bottomOffset
            }

            // Bind click listeners
            closeButton.setOnClickListener(ResultClickListener(this@ResultFragment, 0))
            shareButton.setOnClickListener(ResultClickListener(this@ResultFragment, 1))
            downloadButton.setOnClickListener(ResultClickListener(this@ResultFragment, 2))
            playPauseButton.setOnClickListener(ResultClickListener(this@ResultFragment, 3))
            tryButton.setOnClickListener(ResultClickListener(this@ResultFragment, 4))
            deleteButton.setOnClickListener(ResultClickListener(this@ResultFragment, 5))
            reportButton.setOnClickListener(ResultClickListener(this@ResultFragment, 6))

            // A single object handles both value changes and touch start and stop, so it can
            // coordinate user seeking with the progress updates.
            val sliderListener = ResultSliderChangeListener(this@ResultFragment)
            timelineSlider.addOnChangeListener(sliderListener)
            timelineSlider.addOnSliderTouchListener(sliderListener)

            // Apply background alpha
            detailsContainer.background.alpha = 125
            closeButton.background.alpha = 125

            // Observe events
            viewLifecycleOwner.lifecycleScope.launch { observeEvents() }

            // Observe loading states
            viewLifecycleOwner.lifecycleScope.launch { ProgressTicker(this@ResultFragment).run(this) }

            // Start loading in the view model
            viewModel.viewModelScope.launch { PlaylistLoader(viewModel).load() }
        }
    }

    override fun onStart() {
        super.onStart()
        // prepare is only called once the playlist has set a media item, so a fragment restarted
        // before loading has nothing to prepare.
        if (player.currentMediaItem != null) {
            player.prepare()
        }
    }

    override fun onPause() {
        super.onPause()
        player.playWhenReady = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the creation in onCreate; after this the player field must not be used.
        player.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the UI-state observer launched in onViewCreated, because its scope does not end
        // with the view.
        uiJob?.cancel()
    }

    /**
     * The top inset is added to the close button's existing margin, while the bottom inset
     * replaces the details container's bottom padding.
     */
    override fun applyInsets(top: Int, bottom: Int) {
        binding.closeButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin += top
        }
        binding.detailsContainer.updatePadding(bottom = bottom)
    }

    // ========== Helpers ==========

    val currentIndex: Int get() = player.currentMediaItemIndex

    /**
     * The remaining time is read back from the slider. For example, with valueTo 10000 and
     * position 3500, 6500 ms is formatted. The position must lie within the slider's range.
     */
    fun updateTimeline(position: Long) {
        binding.timelineSlider.value = position.toFloat()
        val slider = binding.timelineSlider
        val remaining = (slider.valueTo - slider.value).toLong()
        binding.remainingTimeText.text = formatDuration(remaining)
    }

    /**
     * A colour of 0 is fully transparent, which hides the label, and disabling the button blocks
     * repeated taps while the work runs.
     */
    fun setDownloadLoading(loading: Boolean) {
        // While loading, the label is made transparent and the progress indicator shown instead
        val textColor = if (loading) 0 else resolveThemeColor(R.attr.colorOnPrimaryContainer, this)
        binding.downloadButton.setTextColor(textColor)
        binding.downloadButton.isEnabled = !loading
        binding.downloadProgressIndicator.isVisible = loading
    }

    fun setShareLoading(loading: Boolean) {
        // While loading, the label is made transparent and the progress indicator shown instead
        val textColor = if (loading) 0 else resolveThemeColor(R.attr.colorOnPrimaryContainer, this)
        binding.shareButton.setTextColor(textColor)
        binding.shareButton.isEnabled = !loading
        binding.shareProgressIndicator.isVisible = loading
    }

    /**
     * Returns false on any exception, including the requireNotNull failure when the download
     * yields null. The video id is used as the file name, with no extension added here. Android Q
     * and later take the asset path; older versions write into the public Downloads directory.
     */
    suspend fun saveVideoToDownloads(video: Video): Boolean {
        return try {
            val file = requireNotNull(downloadVideo(video.id, video.url))
            val mimeType = "video/mp4"
            val fileName = video.id

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                cacheVideoAsset(file, mimeType, fileName)
            } else {
                cacheVideoFile(file, mimeType, fileName, Environment.DIRECTORY_DOWNLOADS)
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    suspend fun shareVideo(video: Video) {
        // A failed download ends the share silently.
        val file = downloadVideo(video.id, video.url) ?: return
        val uri = AppFileProvider().getUri(requireContext(), file)

        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The read-permission flag together with the clip data lets the app chosen in the
            // chooser open the content URI.
            clipData = ClipData.newUri(requireContext().contentResolver, null, uri)
        }
        intent.type = "video/mp4"
        // The launcher's result callback ignores the outcome, so nothing runs after the chooser
        // closes.
        shareLauncher.launch(Intent.createChooser(intent, null))
    }
}
