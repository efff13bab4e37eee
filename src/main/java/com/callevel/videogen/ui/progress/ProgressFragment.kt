/*
 * Shows the progress screen while a video is generated. On view creation it wires a close button
 * and a notification-permission button, starts a pulsing status-dots animation, collects the main
 * view model's state flow while the view is started, and starts polling for the video whose id
 * comes from the navigation arguments.
 */
package com.callevel.videogen.ui.progress

import analytics.Screen
import android.Manifest
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ui.media.BaseFragment
import com.google.android.material.transition.MaterialContainerTransform
import app.generate.StateCollector
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentProgressBinding
import kotlinx.coroutines.launch
import app.main.flow.ProgressAnimationListener
import app.events.ResourceResolver

@AndroidEntryPoint
class ProgressFragment : BaseFragment<FragmentProgressBinding>(FragmentProgressBinding::inflate) {

    /**
     * Supplies the videoId passed to startVideoPolling; resolved lazily from the fragment
     * arguments.
     */
    val args: ProgressFragmentArgs by navArgs()

    /**
     * Registered as a field initializer so registration happens before the fragment is created;
     * the callback rechecks button visibility whether or not permission was granted.
     */
    private val requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        updateNotificationButton()
    }

    override val screen: Screen = Screen.GenerationInProgress

    // Shifts the close button down and the notification button up by the system bar insets.
    override fun applyInsets(topPadding: Int, bottomMargin: Int) {
        val closeButton = binding.btnClose
        // Adds to the existing padding rather than replacing it, so each call stacks another inset
        // on top.
        closeButton.updatePadding(top = closeButton.paddingTop + topPadding)
        binding.enableNotificationButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Likewise accumulates: a 24px margin plus a 48px inset gives 72px, and a second call
            // would add 48px again.
            this.bottomMargin += bottomMargin
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition = MaterialContainerTransform()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.btnClose.setOnClickListener { findNavController().navigateUp() }
        binding.enableNotificationButton.setOnClickListener {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }

        // Sets the initial visibility before any permission result arrives.
        updateNotificationButton()

        val alphaAnimation = AlphaAnimation(0f, 1f).apply {
            // Fades 0 to 1 over 800 ms, then back, forever, so one full pulse takes 1.6 s.
            duration = 800
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        }
        alphaAnimation.setAnimationListener(ProgressAnimationListener(1, this))
        binding.tvStatusDots.startAnimation(alphaAnimation)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, and ends with the view's
            // lifecycle.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainViewModel.stateFlowHolder.collect(StateCollector(10, this@ProgressFragment))
            }
        }
        // Runs on every view creation, so a recreated view starts polling again.
        mainViewModel.startVideoPolling(args.videoId)
    }

    private fun updateNotificationButton() {
        // The button shows only while notifications are disabled.
        val notificationsEnabled = ResourceResolver.areNotificationsEnabled(requireContext())
        binding.enableNotificationButton.isVisible = !notificationsEnabled
    }
}
