/*
 * Shows one onboarding page: a looping video from the URI in the arguments, with a title and
 * description, and logs the view model's session store state. The ExoPlayer lives from onCreate to
 * onDestroy. onStart loads and prepares the media, and onStop pauses it, so the view built in
 * onViewCreated only borrows the player. All page content comes from the arguments Bundle under
 * the companion keys, and a missing URI, title or description string fails through checkNotNull.
 * State from OnboardingViewModel is collected only while the view lifecycle is at least RESUMED,
 * and it is only logged.
 */
package app.onboarding

import android.net.Uri
import android.os.Bundle
import android.view.View
import analytics.Screen
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.binding.FragmentOnboardingPage2Binding
import ui.media.BaseFragment
import onboarding.OnboardingViewModel
import kotlinx.coroutines.launch
import timber.log.Timber

class OnboardingFragment1 : BaseFragment<FragmentOnboardingPage2Binding>(
        bindingInflater = OnboardingPage2BindingInflater,
) {

    /**
     * Nullable so onDestroy can drop the reference after release; every use goes through ?., so
     * later calls do nothing.
     */
    var player: ExoPlayer? = null

    private val viewModel by viewModels<OnboardingViewModel>()

    /**
     * Position 0 maps to Onboarding1, and any other value, such as 1 or 5, maps to Onboarding2.
     */
    override val screen get() = when (position == 0) {
        true -> Screen.Onboarding1
        else -> Screen.Onboarding2
    }

    /**
     * Nothing in this layout is shifted for insets.
     */
    override fun applyInsets(offset: Int, totalRange: Int) = Unit

    /**
     * getInt returns 0 when the key is absent, so checkNotNull only throws when arguments itself
     * is null, and a missing key reads as position 0.
     */
    val position: Int
        get() = checkNotNull(arguments?.getInt(ARGS_POSITION_KEY))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        player = ExoPlayer.Builder(requireContext()).build().also {
            it.repeatMode = Player.REPEAT_MODE_ONE
            it.playWhenReady = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        player = null
    }

    override fun onStart() {
        super.onStart()
        (arguments?.getString(ARGS_URI_KEY)).let {
            // Throws IllegalStateException when no URI string was passed; each start sets the item
            // again, replacing the previous one.
            val mediaItem = MediaItem.fromUri(Uri.parse(checkNotNull(it)))
            player?.setMediaItem(mediaItem)
        }
        // With playWhenReady false, preparing does not by itself start the video.
        player?.prepare()
    }

    override fun onStop() {
        super.onStop()
        // Pauses rather than releases, so the same player is reused on the next onStart.
        player?.pause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands the fragment-owned player to the view.
        binding.player.player = player
        binding.title.text = checkNotNull(arguments?.getString(ARGS_TITLE_KEY))
        binding.description.text = checkNotNull(arguments?.getString(ARGS_DESC_KEY))

        // Collect ui state
        with(lifecycleScope) {
            launch {
                with(viewLifecycleOwner) {
                    // Runs the collection each time the view lifecycle reaches RESUMED and cancels
                    // it when the lifecycle drops below that state.
                    repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        viewModel.uiState.collect { state ->
                            when (state.sessionStoreState) {
                                is SessionStoreState.Complete -> {
                                    Timber.d("viewModel.stateFlowHolder.collect: found existing: position:$position")
                                }

                                is SessionStoreState.Error -> {
                                    val errorCode = state.sessionStoreState.errorCode
                                    Timber.e("viewModel.stateFlowHolder.collect: failed to create  error:$errorCode")
                                }

                                SessionStoreState.Loading -> {
                                    Timber.d("viewModel.stateFlowHolder.collect: loading...")
                                }

                                SessionStoreState.SetupRequired -> {
                                    Timber.e("viewModel.launch: UNEXPECTED requirements not met, for setup=$position")
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The caller must build the arguments with these keys; URI, title and description are
         * required here, and position defaults to 0.
         */
        internal const val ARGS_URI_KEY = "ARGS_URI_KEY"
        internal const val ARGS_PROMPT_KEY = "ARGS_PROMPT_KEY"
        internal const val ARGS_TITLE_KEY = "ARGS_TITLE_KEY"
        internal const val ARGS_DESC_KEY = "ARGS_DESC_KEY"
        internal const val ARGS_POSITION_KEY = "ARGS_POSITION_KEY"
    }
}
