package com.callevel.videogen.ui.progress

import analytics.GenerationResultType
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
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import com.google.android.material.transition.MaterialContainerTransform
import contracts.PermissionRequestContract
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentProgressBinding
import kotlinx.coroutines.launch
import app.main.flow.ProgressAnimationListener
import util.ResourceResolver

@AndroidEntryPoint
class ProgressFragment : BaseFragment<FragmentProgressBinding>(FragmentProgressBinding::inflate) {

    private val args: ProgressFragmentArgs by navArgs()

    private val requestPermissionLauncher = registerForActivityResult(PermissionRequestContract(4)) {
        updateNotificationButton()
    }

    override val resultType: GenerationResultType = GenerationResultType.GenerationInProgress

    // Shifts the close button down and the notification button up by the system bar insets.
    override fun applyInsets(topPadding: Int, bottomMargin: Int) {
        val closeButton = _binding!!.btnClose
        closeButton.updatePadding(top = closeButton.paddingTop + topPadding)
        _binding!!.enableNotificationButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            this.bottomMargin += bottomMargin
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition = MaterialContainerTransform()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        _binding!!.toolbar.setNavigationOnClickListener { finish() }
        _binding!!.enableNotificationButton.setOnClickListener {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }

        updateNotificationButton()

        val scaleAnimation = AlphaAnimation(0f, 1f).apply {
            duration = 800
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        }
        scaleAnimation.setAnimationListener(ProgressAnimationListener(1, this))
        _binding!!.tvStatusDots.startAnimation(scaleAnimation)

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                sharedViewModel.progress.collect { progress ->
                    _binding!!.seekProgressBar.setProgress(progress.progressInPercentage)
                    val minInt = progress.timeLeftInSec / 60
                    val secInt = progress.timeLeftInSec % 60
                    _binding!!.tvSecondsLeft.text = if (minInt > 0) {
                        "${minInt}:${secInt}"
                    } else if (progress.timeLeftInSec > 0) {
                        "${progress.timeLeftInSec}"
                    } else {
                        ""
                    }
                    if (progress.progressInPercentage >= 100 && progress.isError.not()) {
                        finish()
                    }
                    _binding!!.tvError.isVisible = progress.isError
                    _binding!!.tvError.setOnClickListener {
                        finish()
                    }
                }
            }
        }
        sharedViewModel.startGeneration(args.params)
    }

    private fun updateNotificationButton() {
        val notificationsEnabled = ResourceResolver.areNotificationsEnabled(requireContext())
        _binding!!.enableNotificationButton.isVisible = !notificationsEnabled
    }
}
