/*
 * Hosts the app's navigation screen. onCreate builds the layout, connects the bottom navigation
 * bar to the NavController, and turns the launch intent's extras into at most one push payload
 * stored on MainViewModel. Each destination change reaches BottomNavSyncListener and
 * MainDestinationListener. shouldShowBottomBar decides bar visibility from the view model's status
 * and the hidden-destination set. Fragment results are passed to the view model through onResult.
 * binding and the BackHandler behind paywallActivityLauncher are lateinit, so they can only be
 * used once onCreate has run.
 */
package com.callevel.videogen.ui.main

import app.network.http.BackHandler
import analytics.AnalyticManager
import analytics.ToolCallback
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.binding.ToggleCardBinding
import G1.BottomNavSyncListener
import app.model.ResultStatus
import com.callevel.videogen.ui.base.BaseActivity as BaseNavActivity
import app.main.flow.MainClickListener
import app.main.flow.MainDestinationListener
import app.main.flow.MainViewModel
import app.main.flow.PushIntentHandler
import app.main.flow.observeAppState
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.paywall.FragmentResult
import app.paywall.ResultListener
import androidx.core.view.ViewCompat
import kotlinx.coroutines.launch
import androidx.core.view.WindowCompat
import app.push.PushPayload
import app.push.PushPayloadById
import app.push.PushPayloadPaywall
import app.push.PushPayloadVideo
import app.push.PushType

import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.callevel.videogen.R

import dagger.hilt.android.AndroidEntryPoint

import java.lang.ref.WeakReference

import javax.inject.Inject


@AndroidEntryPoint

class MainActivity : BaseNavActivity(), ResultListener<FragmentResult> {
    val viewModel: MainViewModel by viewModels()
    lateinit var binding: ToggleCardBinding

    @Inject lateinit var analyticManager: AnalyticManager
    lateinit var backHandler: BackHandler

    /**
     * Passes each fragment result straight to the view model, which does the actual handling.
     */
    override fun onResult(data: FragmentResult) {
        viewModel.handleResult(data)
    }

    companion object {
        /**
         * Holds destination ids, and is the base set that bottomBarHiddenIds extends.
         */
        val navigationIds = setOf(
            R.id.cancelSubscriptionFragment,
            R.id.progressFragment,
            R.id.reviewFragment,
            R.id.resultFragment,
            R.id.welcomeFragment,
            R.id.onboardingFragment,
            R.id.languageChangeBottomSheet,
            R.id.legalFragment,
            R.id.settingsFragment,
            R.id.legalFragment2,
            R.id.splashFragment,
            R.id.assistedImg2VidGenerateFragment,
            R.id.fragmentAssistedGenerate,
            R.id.huggingMakerFragment,
            R.id.helpCenterFragment,
            R.id.unknown_destination_1d6,
            R.id.reportBottomSheetFragment,
            R.id.loginBottomSheetFragment,
            R.id.promoBottomSheetFragment,
            R.id.manageSubscriptionFragment,
            R.id.unknown_destination_1d7,
            R.id.effectMakerFragment,
        )

        /**
         * Set.plus returns a new set, so navigationIds stays without historyFragment and the
         * bottom bar is also hidden on history.
         */
        val bottomBarHiddenIds =
            navigationIds.plus(
                R.id.historyFragment,
            )

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // clear() empties the bundle but leaves the reference non-null, so the check below still
        // treats a recreated activity as not its first launch.
        savedInstanceState?.clear()
        // The splash screen library requires installSplashScreen before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        backHandler = BackHandler(this, this)

        if (savedInstanceState != null) {
            viewModel.isFirstLaunch = false
        }

        binding = ToggleCardBinding.inflate(layoutInflater)

        setContentView(binding.container)

        analyticManager.forEachTool(ToolCallback(0, this))

        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Needed because the line above stops the window from applying system-bar insets itself.
        ViewCompat.setOnApplyWindowInsetsListener(binding.container, ConsumerAdapter(21, this))

        binding.icon.setOnClickListener(MainClickListener(this, 0))
        binding.card.setOnClickListener(MainClickListener(this, 1))
        val bottomNavView = binding.bottomNavigationBar

        // Runs after setContentView, because the nav host fragment is looked up in the inflated
        // layout.
        val navController = navController()
        bottomNavView.setOnItemSelectedListener(
            ConsumerAdapter(11, navController)
        )
        navController.addOnDestinationChangedListener(
            BottomNavSyncListener(WeakReference(bottomNavView), navController))
        navController.addOnDestinationChangedListener(MainDestinationListener(this))

        binding.bottomNavigationBar.setOnItemReselectedListener(
            ReselectListener(21)
        )

        // Only one payload is kept, in this order of priority: shortcut_page, then videoId, then
        // paywallPlacementId. For example, extras holding both videoId and paywallPlacementId
        // store only the video payload.
        val videoId = intent.extras?.getString("videoId")
        val paywallPlacementId = intent.extras?.getString("paywallPlacementId")
        val pageDestinationString = intent.extras?.getString("shortcut_page")
        // A shortcut_page that matches no PushType shortcutKey gives null, so the check falls
        // through to the other extras.
        val deeplinkPage =
            PushType.entries.find { it.shortcutKey == pageDestinationString }
        val data: Result<PushPayload> =
            when {
                deeplinkPage != null -> Result.success(PushPayloadById(deeplinkPage))
                videoId != null -> Result.success(PushPayloadVideo(videoId))
                paywallPlacementId != null -> Result.success(PushPayloadPaywall(paywallPlacementId))
                else -> Result.failure(
                    IllegalArgumentException("No parsable data found in push notification intent")
                )
            }

        // The failure branch is never read, so an intent without these extras leaves every payload
        // field on the view model unchanged.
        data.onSuccess { payload ->
            when (payload) {
                is PushPayloadVideo -> viewModel.pushPayloadVideo = payload
                is PushPayloadPaywall -> viewModel.pushPayloadPaywall = payload
                is PushPayloadById -> viewModel.pushPayloadById = payload
            }
        }

        // Both coroutines belong to lifecycleScope and are cancelled when the activity is
        // destroyed.
        lifecycleScope.launch { observeAppState(this@MainActivity) }
        lifecycleScope.launch { PushIntentHandler(this@MainActivity) }
    }

    /**
     * GONE rather than INVISIBLE, so the spinner and overlay take up no layout space while hidden.
     */
    override fun showLoading(isLoading: Boolean) {
        binding.loadingProgressIndicator.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.progressOverlay.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    fun viewModel() = viewModel

    /**
     * Returns the same instance built in onCreate, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    val paywallActivityLauncher: BackHandler
        get() = backHandler

    fun navController(): NavController {
        // The cast throws if the container holds no NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        return navHostFragment.navController
    }
    /**
     * The bar shows only when the status is not NONE and the destination is not in
     * bottomBarHiddenIds. For example, settingsFragment always hides it, and any destination hides
     * it while the status is NONE.
     */
    fun shouldShowBottomBar(destination: NavDestination?): Boolean {
        // Falls back to the current destination; without any destination nothing matches the hidden list
        val destinationId: Any = (destination ?: navController().currentDestination)?.id ?: false

        // --- State ---
        val showRequired = viewModel.stateFlowHolder.value.status != ResultStatus.NONE

        // --- Decision ---
        return showRequired && !bottomBarHiddenIds.contains<Any>(destinationId)
    }
}
