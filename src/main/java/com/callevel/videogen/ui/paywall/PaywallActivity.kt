/*
 * Hosts a paywall flow in a navigation host inside a card layout and refuses to be restored after
 * recreation, closing itself instead. A fresh onCreate stores the launch arguments in the
 * activity-scoped PaywallViewModel, registers the activity as its listener, and then starts
 * loadOfferings in the lifecycle scope. That view model is the same instance that hosted fragments
 * obtain through activityViewModels, so it is their shared state. setLoading toggles a progress
 * overlay, and showErrorDialog offers a retry.
 */
package com.callevel.videogen.ui.paywall

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.binding.CardHolderBinding
import app.main.flow.MainViewModel
import app.paywall.DismissHandler
import app.paywall.FragmentResult
import app.paywall.PaywallArgs
import app.paywall.PaywallViewModel
import app.paywall.loadOfferings
import com.callevel.videogen.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import insets.InsetsListener
import kotlinx.coroutines.launch
import com.callevel.videogen.ui.base.BaseActivity as LoadingActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat

class PaywallActivity : LoadingActivity() {

    companion object {
        const val INITIAL_INDEX = 0

        @JvmStatic
        fun resultIntent(result: FragmentResult?): Intent =
            Intent().putExtra("RESULT_EXTRA", result)

        @JvmStatic
        fun setNavGraph(
            context: PaywallActivity,
            @IdRes startDestinationId: Int,
        ) {
            // Throws if R.id.navHost does not hold a NavHostFragment, so the content view must
            // already be set.
            val fragment = context.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
            val navGraph = fragment.navController.navInflater.inflate(R.navigation.nav_graph_paywall)
            // The start destination is set before the graph is assigned, because assigning the
            // graph makes the controller open that start destination.
            navGraph.setStartDestination(startDestinationId)
            (context.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).navController.apply {
                graph = navGraph
            }
        }
    }

    /**
     * Both view models are activity-scoped and outlive configuration changes.
     */
    val paywallViewModel: PaywallViewModel by viewModels()
    val mainViewModel: MainViewModel by viewModels()

    private lateinit var binding: CardHolderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A recreated paywall is closed instead of restored
        if (savedInstanceState != null) {
            savedInstanceState.clear()
            finish()
            return
        }

        // The binding is assigned only on this fresh-start path.
        val binding = CardHolderBinding.inflate(layoutInflater).also { this.binding = it }
        setContentView(binding.rootView)

        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootView, InsetsListener(23, this))
        paywallViewModel.paywallListener = this

        // The launching intent must carry PaywallArgs under "ARGS_EXTRA", or this throws.
        val args = intent.getParcelableExtra<PaywallArgs>("ARGS_EXTRA")!!
        // The args are stored before loading starts, so the load and any fragment that reads them
        // see the same value.
        paywallViewModel.args = args
        lifecycleScope.launch {
            loadOfferings(args)
        }
    }

    /**
     * Requires binding, so it is only valid after a fresh onCreate.
     */
    override fun setLoading(loading: Boolean) {
        binding.loadingProgressIndicator.isVisible = loading
        binding.progressOverlay.isVisible = loading
    }

    fun showErrorDialog(onRetry: () -> Unit) {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.ad_reward_error_title)
            .setMessage(R.string.paywall_error_message)
            .setPositiveButton(R.string.ad_reward_error_retry, null)
            .setOnDismissListener(DismissHandler(0, onRetry))
            .show()
    }
}
