/*
 * Runs the welcome screen: a looping bundled video plays behind a continue button and a
 * legal-agreement line whose terms and privacy phrases become tappable spans. The ExoPlayer lives
 * as long as the fragment: it is built in onCreate and released in onDestroy. It gets its media
 * item and is prepared on each onStart, and it is attached to the player view in onViewCreated. On
 * each resume, if the view model asks for the review prompt, the screen jumps to the review
 * destination.
 */
package com.callevel.videogen.ui.onboarding

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.callevel.videogen.R
import analytics.Screen
import ui.media.BaseFragment
import databinding.WelcomeBinding
import onboarding.OnboardingLinkSpan
import onboarding.OnboardingViewModel
import onboarding.WelcomeBindingInflater
import androidx.activity.result.contract.ActivityResultContracts
import app.listener.ViewClickDispatcher

class WelcomeFragment : BaseFragment<WelcomeBinding>(WelcomeBindingInflater), Player.Listener {
    override val screen = Screen.Welcome

    private lateinit var player: ExoPlayer
    val viewModel by viewModels<OnboardingViewModel>()

    /**
     * Registered as a field initializer, which meets the rule that activity-result launchers be
     * registered before the fragment is created; the grant result is ignored, and navigation
     * always proceeds.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        findNavController().navigate(ActionOnlyNavDirections(R.id.next_fragment))
    }

    /**
     * The button and the agreement text are both lifted by the same bottom inset.
     */
    override fun applyInsets(top: Int, bottom: Int) = binding.run {
        continueButton.layoutParams = (continueButton.layoutParams as ViewGroup.MarginLayoutParams).apply {
            bottomMargin += bottom
        }
        legalAgreementText.layoutParams = (legalAgreementText.layoutParams as ViewGroup.MarginLayoutParams).apply {
            bottomMargin += bottom
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        player = ExoPlayer.Builder(requireContext()).build().apply {
            // REPEAT_MODE_ONE loops the single item, and playWhenReady starts playback as soon as
            // prepare finishes.
            repeatMode = Player.REPEAT_MODE_ONE
            playWhenReady = true
        }
    }
    override fun onDestroy() {
        player.release()
        super.onDestroy()
    }
    override fun onResume() {
        super.onResume()

        if (viewModel.showReviewPrompt) {
            findNavController().navigate(ActionOnlyNavDirections(R.id.action_to_review))
        }
    }
    override fun onStart() {
        super.onStart()

        player.setMediaItem(MediaItem.fromUri("file:///android_asset/welcome.webm".toUri()))
        player.prepare()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            playerView.player = player

            continueButton.setOnClickListener(ViewClickDispatcher(12, this@WelcomeFragment))

            val text = getString(R.string.onboarding__legal_agreement)
            val termAndCondition = getString(R.string.onboarding__term_and_condition)
            val privacyPolicy = getString(R.string.onboarding__privacy_policy)

            // Links are only added when both parts are found in the agreement text
            val startIndexOfLink = text.indexOf(termAndCondition)
            // indexOf finds the first occurrence; with the text "Accept Terms and Privacy" and the
            // phrase "Terms", the start is 7 and the end is 7 + 5 = 12, the exclusive end setSpan
            // expects. Returning early leaves legalAgreementText unchanged.
            if (startIndexOfLink < 0) return@run
            val endIndexOfLink = startIndexOfLink + termAndCondition.length
            val startIndexOfLinkPrivacy = text.indexOf(privacyPolicy)
            if (startIndexOfLinkPrivacy < 0) return@run
            val endIndexOfLinkPrivacy = startIndexOfLinkPrivacy + privacyPolicy.length

            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link.
            SpannableStringBuilder(text).run {

                setSpan(
                    OnboardingLinkSpan(this@WelcomeFragment, 0),
                    startIndexOfLink,
                    endIndexOfLink,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                setSpan(
                    OnboardingLinkSpan(this@WelcomeFragment, 1),
                    startIndexOfLinkPrivacy,
                    endIndexOfLinkPrivacy,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                legalAgreementText.text = this
                // LinkMovementMethod delivers taps on the text to clickable spans; without it, the
                // spans get no clicks.
                legalAgreementText.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }
}
