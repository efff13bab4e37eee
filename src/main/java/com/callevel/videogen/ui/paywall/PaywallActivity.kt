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
import app.main.ComponentContextWrapper
import app.main.ContextListener
import app.main.GeneratedComponentOwner
import app.main.flow.MainViewModel
import app.paywall.DismissHandler
import app.paywall.FragmentResult
import app.paywall.PaywallArgs
import app.paywall.PaywallViewModel
import com.callevel.videogen.R
import di.ActivityComponentImpl
import dialogs.DialogBuilder
import holders.ActivityComponentHolder
import insets.InsetsListener
import kotlinx.coroutines.launch
import managers.ActivityComponentManager
import support.ViewModelFactoryHelper
import ui.media.LoadingActivity
import view.tree.ViewCompatHelper
import viewmodels.ActivityEntryPoint
import viewmodels.ViewModelFactoryWrapper
import windowing.WindowHelper

/**
 * Hosts the paywall nav graph and its activity-scoped view models, and shows a loading overlay
 * while offerings load.
 */
class PaywallActivity : LoadingActivity(), GeneratedComponentOwner {

    companion object {
        const val INITIAL_INDEX = 0

        @JvmStatic
        fun resultIntent(result: FragmentResult?): Intent =
            Intent().putExtra("RESULT_EXTRA", result)

        @JvmStatic
        fun setNavGraph(
            context: PaywallActivity,
            @IdRes graphId: Int,
        ) {
            val fragment = context.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
            // The start destination is changed before the graph is assigned, because assigning a
            // graph navigates to its start destination.
            val navGraph = fragment.navController.navInflater.inflate(R.navigation.nav_graph_paywall)
            navGraph.setStartDestination(graphId)
            (context.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).navController.apply {
                graph = navGraph
            }
        }
    }

    private val componentLock = Any()
    private val paywallViewModel: PaywallViewModel by viewModels()
    private val mainViewModel: MainViewModel by viewModels()

    private lateinit var binding: CardHolderBinding
    private var componentHolder: ActivityComponentHolder? = null
    private var injected = false
    @Volatile
    private var componentManager: ActivityComponentManager? = null

    init {
        addOnContextAvailableListener(ContextListener(this, 2))
    }

    override fun generatedComponent(): Any =
        componentManager().generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs inside setupComponent, so it runs even on the early return below.
        setupComponent(savedInstanceState)

        // A recreated paywall is closed instead of restored
        if (savedInstanceState != null) {
            savedInstanceState.clear()
            finish()
            return
        }

        // setLoading reads this lateinit field, so it throws if called before this line or after
        // the early return.
        val binding = CardHolderBinding.inflate(layoutInflater).also { this.binding = it }
        setContentView(binding.rootView)

        WindowHelper.setFitsSystemWindows(window, false)
        ViewCompatHelper.setOnApplyWindowInsetsListener(binding.rootView, InsetsListener(23, this))
        paywallViewModel.setCallback(this)

        // Callers must put PaywallArgs under "ARGS_EXTRA"; a missing extra throws here.
        val args = intent.getParcelableExtra<PaywallArgs>("ARGS_EXTRA")!!
        // Fragments copy args from this shared view model, so it is set before any loading starts.
        paywallViewModel.args = args
        // Loading is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            paywallViewModel.loadOfferings(context = this@PaywallActivity, args = args, offeringsCallback = mainViewModel)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // setupComponent only sets the listener when it is null, so clearing it lets a later
        // setupComponent on the same holder install its own.
        componentHolder?.listener = null
    }

    override fun setLoading(loading: Boolean) {
        val binding = binding
        binding.loadingProgressIndicator.isVisible = loading
        binding.progressOverlay.isVisible = loading
    }

    /**
     * Double-checked locking on the volatile field ensures one manager per activity.
     */
    fun componentManager(): ActivityComponentManager =
        componentManager ?: synchronized(componentLock) {
            componentManager ?: ActivityComponentManager(this).also { componentManager = it }
        }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val base = super.getDefaultViewModelProviderFactory()

        val entryPoint = ComponentContextWrapper.entryPoint(this, ActivityEntryPoint::class.java) as ActivityComponentImpl
        val delegate = entryPoint.builder()
        val helper = ViewModelFactoryHelper(entryPoint.singletonComponent, entryPoint.retainedComponent, 1, false)

        return ViewModelFactoryWrapper(delegate, base, helper)
    }

    private fun setupComponent(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no generated component on the application, no holder listener is installed.
        if (application is GeneratedComponentOwner) {
            val holder = componentManager().holder()
            componentHolder = holder

            if (holder.listener == null) {
                holder.listener = defaultViewModelCreationExtras
            }
        }
    }

    fun showErrorDialog(onRetry: () -> Unit) {
        DialogBuilder(this)
            .setTitle(R.string.ad_reward_error_title)
            .setMessage(R.string.paywall_error_message)
            .setPositiveButton(R.string.ad_reward_error_retry, null)
            .setOnDismissListener(DismissHandler(0, onRetry))
            .show()
    }
}
