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
import analytics.AnalyticsScreen
import base.BaseFragment
import base.VideoCache
import binding.ResultBinding
import dagger.hilt.android.AndroidEntryPoint
import extensions.dpToPx
import extensions.formatDuration
import extensions.resolveThemeColor
import app.model.Video
import result.EventsCollector
import result.LoadingStateCollector
import app.result.PlayerConfigurator
import app.result.PlayerEventListener
import app.result.ResultClickListener
import app.result.ResultFragmentArgs
import result.ResultLoadTask
import app.result.ResultSliderChangeListener
import app.result.ResultViewModel
import result.UiStateCollector
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ResultFragment : BaseFragment<ResultBinding>(ResultBinding::inflate) {

    // ---- Dependencies ----
    private val shareLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ -> }

    override val analyticsScreen = AnalyticsScreen.GenerationResult

    @Inject
    lateinit var videoCache: VideoCache

    // ---- State ----
    /** Player — created in onCreate, released in onDestroy */
    lateinit var player: ExoPlayer

    var lastPosition: Long = -1L

    val autoPlay = true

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
            uiJob = lifecycleScope.launch(block = UiStateCollector(this@ResultFragment))

            // Show try button for Explore
            tryButton.isVisible = args.isExplore

            // Lift the slider above the bottom edge unless the try button is shown
            val bottomOffset = if (args.isExplore) dpToPx(0) else dpToPx(16)
            timelineSlider.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin += bottomOffset
            }

            // Bind click listeners
            closeButton.setOnClickListener(ResultClickListener(this@ResultFragment, 0))
            shareButton.setOnClickListener(ResultClickListener(this@ResultFragment, 1))
            downloadButton.setOnClickListener(ResultClickListener(this@ResultFragment, 2))
            playButton.setOnClickListener(ResultClickListener(this@ResultFragment, 3))
            tryButton.setOnClickListener(ResultClickListener(this@ResultFragment, 4))
            copyButton.setOnClickListener(ResultClickListener(this@ResultFragment, 5))
            regenerateButton.setOnClickListener(ResultClickListener(this@ResultFragment, 6))

            timelineSlider.addOnChangeListener(ResultSliderChangeListener(this@ResultFragment))

            // Apply background alpha
            detailsContainer.background.alpha = 125
            closeButton.background.alpha = 125

            // Observe events
            viewLifecycleOwner.lifecycleScope.launch(block = EventsCollector(this@ResultFragment))

            // Observe loading states
            viewLifecycleOwner.lifecycleScope.launch(block = LoadingStateCollector(this@ResultFragment))

            // Start loading in the view model
            viewModel.viewModelScope.launch(block = ResultLoadTask(viewModel))
        }
    }

    override fun onStart() {
        super.onStart()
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
        player.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        uiJob?.cancel()
    }

    override fun applyWindowInsets(top: Int, bottom: Int) {
        binding.closeButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin += top
        }
        binding.detailsContainer.updatePadding(bottom = bottom)
    }

    // ========== Helpers ==========

    fun currentMediaIndex(): Int = player.currentMediaItemIndex

    fun updateTimeline(position: Long) {
        binding.timelineSlider.value = position.toFloat()
        val slider = binding.timelineSlider
        val remaining = (slider.valueTo - slider.value).toLong()
        binding.remainingTimeText.text = formatDuration(remaining)
    }

    fun setDownloading(loading: Boolean) {
        // While loading, the label is made transparent and the progress indicator shown instead
        val textColor = if (loading) 0 else resolveThemeColor(2130968855, this)
        binding.downloadButton.setTextColor(textColor)
        binding.downloadButton.isEnabled = !loading
        binding.downloadProgressIndicator.isVisible = loading
    }

    fun setSharing(loading: Boolean) {
        // While loading, the label is made transparent and the progress indicator shown instead
        val textColor = if (loading) 0 else resolveThemeColor(2130968855, this)
        binding.shareButton.setTextColor(textColor)
        binding.shareButton.isEnabled = !loading
        binding.shareProgressIndicator.isVisible = loading
    }

    suspend fun triggerDownload(video: Video): Boolean {
        return try {
            val file = requireNotNull(downloadVideoFile(video))
            val mimeType = "video/mp4"
            val fileName = video.id

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveToMediaStore(file, mimeType, fileName)
            } else {
                saveToLegacy(file, mimeType, fileName, Environment.DIRECTORY_DOWNLOADS)
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    suspend fun triggerShare(video: Video) {
        val file = downloadVideoFile(video) ?: return
        val uri = AppFileProvider().getUri(requireContext(), file)

        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            clipData = ClipData.newUri(requireContext().contentResolver, null, uri)
        }
        intent.type = "video/mp4"
        shareLauncher.launch(Intent.createChooser(intent, null))
    }
}
