/*
 * Builds the settings screen. Nearly every tappable view forwards its click to a
 * SettingsClickListener that holds this fragment and a distinct integer, and the fragment's public
 * openLogin, openPaywall and showLoading methods are available to it. The notification switch is
 * re-read from the system on view creation and on resume, and a permission request result also
 * updates it. Two view-scoped coroutines observe settings state and sync results. A
 * CustomerInfoResult pops navigation back to this screen.
 */
package com.callevel.videogen.ui.settings

import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.FragmentSettingsBinding
import ui.media.BaseFragment
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import app.paywall.PaywallPlacement
import com.callevel.videogen.R
import com.callevel.videogen.ui.base.BaseActivity
import app.events.ResourceResolver
import app.paywall.CustomerInfoResult
import app.paywall.FragmentResult
import androidx.activity.result.contract.ActivityResultContracts
import analytics.Screen
import app.databinding.settings.observeSettingsState
import app.databinding.settings.observeSyncResult
import app.databinding.settings.SettingsBindingInflater
import app.databinding.settings.SettingsClickListener
import app.databinding.settings.SettingsViewModel

@dagger.hilt.android.AndroidEntryPoint
class SettingsFragment :
    BaseFragment<FragmentSettingsBinding>(SettingsBindingInflater.INFLATER) {

    override val screen = Screen.Settings

    val viewModel by viewModels<SettingsViewModel>()

    /**
     * The launcher is registered in a property initializer because registration must happen before
     * the fragment is created. The callback writes the grant result into the switch: true means
     * granted.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { binding.summary.action.isChecked = it }

    /**
     * The top inset becomes extra margin on the app bar. The bottom inset becomes extra padding on
     * the scroll view, so the last items can scroll clear of the bottom inset.
     */
    override fun applyInsets(topInset: Int, bottomInset: Int) {
        binding.appBarLayout.updateLayoutParams<android.view.ViewGroup.MarginLayoutParams> {
            topMargin += topInset
        }
        binding.scroll.updatePadding(bottom = binding.scroll.paddingBottom + bottomInset)
    }

    override fun handleResult(result: FragmentResult) {
        // The base handling runs first, and the result-specific navigation follows it.
        super.handleResult(result)

        if (
            result is CustomerInfoResult
        ) {
            // Passing false for inclusive keeps the settings destination and removes every
            // destination above it on the back stack.
            androidx.navigation.fragment.NavHostFragment.findNavController(this)
                .popBackStack(com.callevel.videogen.R.id.settingsFragment, false)
        }
    }

    /**
     * The switch is re-read here because notification permission can change in system settings
     * while this screen is in the background.
     */
    override fun onResume() {
        super.onResume()
        binding.summary.action.isChecked =
            ResourceResolver.areNotificationsEnabled(requireContext())
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This sets the initial switch state when the view is built; onResume refreshes it again
        // right after.
        binding.summary.action.isChecked =
            ResourceResolver.areNotificationsEnabled(requireContext())

        // Each listener gets this fragment plus an integer from 0 to 18, and each integer is used
        // exactly once across these views.
        with(binding) {
            card.setOnClickListener(
                SettingsClickListener(this@SettingsFragment, 10)
            )
            fab.setOnClickListener(
                SettingsClickListener(this@SettingsFragment, 1)
            )
            header.bottomRow.setOnClickListener(
                SettingsClickListener(this@SettingsFragment, 2)
            )
            toolbar.setNavigationOnClickListener(
                SettingsClickListener(this@SettingsFragment, 3)
            )
            footer.topRow.setOnClickListener(
                SettingsClickListener(this@SettingsFragment, 4)
            )
            footer.middleRow.setOnClickListener(
                SettingsClickListener(this@SettingsFragment, 5)
            )
            header.topRow.setOnClickListener(
                SettingsClickListener(this@SettingsFragment, 6)
            )
            coordinator.topRow.setOnClickListener(
                SettingsClickListener(this@SettingsFragment, 7)
            )
            summary.action.setOnClickListener(
                SettingsClickListener(this@SettingsFragment, 8)
            )
            panel.bottomItem.setOnClickListener(
                SettingsClickListener(this@SettingsFragment, 9)
            )
            summary.primaryButton.setOnClickListener(
                SettingsClickListener(this@SettingsFragment, 11)
            )
            summary.secondaryButton.setOnClickListener(
                SettingsClickListener(this@SettingsFragment, 12)
            )
            panel.lowerItem.setOnClickListener(
                SettingsClickListener(this@SettingsFragment, 13)
            )
            panel.middleItem.setOnClickListener(
                SettingsClickListener(this@SettingsFragment, 14)
            )
            panel.topItem.setOnClickListener(
                SettingsClickListener(this@SettingsFragment, 15)
            )
            header.middleRow.setOnClickListener(
                SettingsClickListener(this@SettingsFragment, 16)
            )
            coordinator.middleRow.setOnClickListener(
                SettingsClickListener(this@SettingsFragment, 17)
            )
            coordinator.bottomRow.setOnClickListener(
                SettingsClickListener(this@SettingsFragment, 18)
            )
            summary.accountRow.setOnClickListener(
                SettingsClickListener(this@SettingsFragment, 0)
            )
            // This is the only click here that bypasses SettingsClickListener; it navigates
            // straight to the subscription management screen.
            content.manageSubscriptionContainer.setOnClickListener {
                findNavController().navigate(R.id.manageSubscriptionFragment)
            }

            // The user ID is read once from the current userState value when the view is built.
            summary.userIdText.text = viewModel.userState.value.id

            summary.versionText.text = "2.5.10"
        }

        // Each observer runs in its own coroutine so neither blocks the other, and both are
        // cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { observeSettingsState() }

        viewLifecycleOwner.lifecycleScope.launch { observeSyncResult() }
    }

    fun openLogin() {
        findNavController().navigate(R.id.loginBottomSheetFragment)
    }

    /**
     * This delegates directly to BaseFragment's showPlacement.
     */
    fun openPaywall(placement: PaywallPlacement) {
        showPlacement(placement)
    }

    /**
     * The loading indicator belongs to the host activity, which must be a BaseActivity; otherwise
     * the cast throws.
     */
    fun showLoading(isLoading: Boolean) {
        (requireActivity() as BaseActivity).showLoading(isLoading)
    }
}
