/*
 * Holds the main flow's state. One-off routes and session state go out through stateFlow, while
 * video generation progress lives in stateHolder and is exposed read-only as stateFlowHolder.
 * startVideoPolling collects the polling flow into stateHolder at most once until resetState
 * clears the started flag and the progress. handleResult emits a fallback paywall route for any
 * result other than a close or customer info, depending on pendingPlacement. Push payloads,
 * viewport size and listeners are plain public fields that callers set and read.
 */
package app.main.flow

import androidx.lifecycle.viewModelScope
import analytics.AnalyticManager
import analytics.AnalyticsEvent
import app.base.ViewModelBase
import app.model.WorkProgress
import app.model.ResultStatus
import app.paywall.CustomerInfoResult
import app.paywall.FragmentResult
import app.paywall.PaywallPlacement
import app.paywall.PaywallClosed
import app.paywall.PlanId
import app.polling.PollingUseCase
import app.preferences.UserSessionManager
import app.promptgen.GenerateRepository
import app.push.PushPayloadById
import app.push.PushPayloadPaywall
import app.push.PushPayloadVideo
import app.startup.SessionInitializer
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ui.media.BaseFragment

class MainViewModel(
    private val pollingUseCase: PollingUseCase,
    private val localDataSource: UserSessionManager,
    generateRepository: GenerateRepository,
    private val analyticManager: AnalyticManager,
    private val initializeAppUseCase: SessionInitializer,
) : ViewModelBase() {
    var pushPayloadPaywall: PushPayloadPaywall? = null
    var pushPayloadVideo: PushPayloadVideo? = null
    var pushPayloadById: PushPayloadById? = null
    /**
     * With no replay, a value emitted while nothing collects stateFlow is dropped, and a late
     * collector sees only later emissions.
     */
    private val stateChannel = MutableSharedFlow<Any>()
    val stateFlow: SharedFlow<Any> = stateChannel.asSharedFlow()
    /**
     * Starts at status NONE with progress 0 and an empty message, and resetState restores this
     * same value.
     */
    val stateHolder: MutableStateFlow<WorkProgress> = MutableStateFlow(WorkProgress(ResultStatus.NONE, 0, ""))
    val stateFlowHolder: StateFlow<WorkProgress> = stateHolder.asStateFlow()
    var pendingPlacement: PlanId? = null
    var isPolling = false
    var isFirstLaunch = true
    var viewportWidth = 0
    var viewportHeight = 0
    val listeners = mutableListOf<BaseFragment<*>>()
    private var isStarted = false
    fun resetState() {
        isStarted = false
        stateHolder.value = WorkProgress(ResultStatus.NONE, 0, "")
    }
    suspend fun emitCurrentState() {
        stateChannel.emit(initializeAppUseCase.loadSessionState())
    }
    fun trackEvent(event: AnalyticsEvent) {
        analyticManager.logEvent(event)
    }
    // Unless the paywall was closed or returned customer info, relaunches the fallback paywall
    // when it is enabled and the pending placement is one of its listed ids.
    fun handleResult(result: FragmentResult) {
        when (result) {
            is PaywallClosed, is CustomerInfoResult -> {
            }
            else -> {
                if (PaywallPlacement.FALLBACK.isEnabled &&
                    PaywallPlacement.relaunchIds.contains(pendingPlacement?.id)) {
                    viewModelScope.launch { stateChannel.emit(
                        PaywallLaunchRoute(
                            PaywallPlacement.FALLBACK)) }
                }
            }
        }
    }
    // Starts polling once until resetState() is called, feeding the results into stateHolder.
    fun startVideoPolling(videoId: String) {
        if (isStarted) return
        isStarted = true
        viewModelScope.launch {
            // collect(stateHolder) works because MutableStateFlow is a FlowCollector, so each
            // polled value becomes the current progress.
            pollingUseCase(videoId).collect(stateHolder)
        }
    }
}
