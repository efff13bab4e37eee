package com.callevel.videogen.ui.main

import C2.BackHandler
import C2.SplashScreenCompat
import C3.ConsumerAdapter
import C7.AnalyticsKt
import C7.ToolCallback
import D1.NavController
import D1.NavEntry
import D7.ToggleCardBinding
import G0.ReselectListener
import G1.BottomNavSyncListener
import J7.ResultStatus
import R7.BaseNavActivity
import R7.MainClickListener
import R7.MainDestinationListener
import R7.MainViewModel
import R7.PushIntentHandler
import R7.observeAppState
import S.SplashScreenApi31
import T7.FragmentResult
import T7.ResultListener
import V.ViewCompatHelper
import X8.CoroutineLauncher
import Z3.WindowCompat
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

import dagger.hilt.android.AndroidEntryPoint

import java.lang.ref.WeakReference

import javax.inject.Inject

import kotlin.collections.CollectionsKt
import kotlin.collections.v_2
import kotlin.collections.w_2

@AndroidEntryPoint

class MainActivity : BaseNavActivity(), ResultListener {
    val viewModel: MainViewModel by viewModels()
    lateinit var binding: ToggleCardBinding

    @Inject lateinit var analyticManager: AnalyticsKt
    lateinit var backHandler: BackHandler

    override fun onResult(result: Any) {
        viewModel.handleResult(result as FragmentResult)
    }

    companion object {
        val navigationIds = w_2.d(
            2131361995,
            2131362560,
            2131362602,
            2131362598,
            2131362835,
            2131362480,
            2131362340,
            2131362341,
            2131362660,
            2131362342,
            2131362697,
            2131361949,
            2131362234,
            2131362282,
            2131362261,
            2131362262,
            2131362591,
            2131362361,
            2131362569,
            2131362369,
            2131362263,
            2131362131,
        )

        val bottomBarHiddenIds =
            CollectionsKt.E(
                navigationIds,
                2131362273,
            )

        init {
            v_2.a(2131362835)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.clear()
        val splash = if (Build.VERSION.SDK_INT >= 31) {
            SplashScreenApi31(this)
        } else {
            SplashScreenCompat(this)
        }
        splash.install()
        super.onCreate(savedInstanceState)

        backHandler = BackHandler(this, this)

        if (savedInstanceState != null) {
            viewModel.isFirstLaunch = false
        }

        binding = ToggleCardBinding.inflate(layoutInflater)

        setContentView(binding.container)

        analyticManager.forEachTool(ToolCallback(0, this))

        WindowCompat.setDecorFitsSystemWindows(window, false)

        ViewCompatHelper.setOnApplyWindowInsetsListener(binding.container, ConsumerAdapter(21, this))

        binding.icon.setOnClickListener(MainClickListener(this, 0))
        binding.card.setOnClickListener(MainClickListener(this, 1))
        val bottomNavView = binding.bottomNavigationBar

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

        val videoId = intent.extras?.getString("videoId")
        val paywallPlacementId = intent.extras?.getString("paywallPlacementId")
        val pageDestinationString = intent.extras?.getString("shortcut_page")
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

        data.onSuccess { payload ->
            when (payload) {
                is PushPayloadVideo -> viewModel.stateFlowB = payload
                is PushPayloadPaywall -> viewModel.stateFlowA = payload
                is PushPayloadById -> viewModel.stateFlowC = payload
            }
        }

        CoroutineLauncher.launch(lifecycleScope, null, null, observeAppState(this, null), 3)
        CoroutineLauncher.launch(lifecycleScope, null, null, PushIntentHandler(this, null), 3)
    }

    override fun showLoading(isLoading: Boolean) {
        binding.loadingProgressIndicator.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.progressOverlay.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    fun navController(): NavController {
        val navHostFragment = supportFragmentManager.findFragmentById(2131362448) as NavHostFragment
        return navHostFragment.navController
    }
    fun shouldShowBottomBar(navEntry: NavEntry?): Boolean {
        // Falls back to the current destination; without any destination nothing matches the hidden list
        val destinationId: Any = (navEntry ?: navController().currentDestination)?.id ?: false

        // --- State ---
        val showRequired = viewModel.stateFlowHolder.state.value.status != ResultStatus.NONE

        // --- Decision ---
        val shouldShow =
            showRequired && !bottomBarHiddenIds.contains<Any>(destinationId)
        return shouldShow
    }
}
