/*
 * Prepares the app at launch: it runs several startup tasks side by side, waits for all of them,
 * then picks the first screen. loadSessionState starts an analytics job and four coroutines in one
 * scope: membership refresh, a check on a pending video, purchase-attribution setup and push-token
 * fetch. The stored user session is the shared state that these tasks read and write. The route is
 * built from that session only after every task has finished.
 */
package app.startup

import analytics.AnalyticManager
import android.content.Context
import app.main.flow.HomeRoute
import app.main.flow.OnboardingRoute
import app.model.ResultStatus
import app.preferences.UserSessionManager
import app.promptgen.GenerateRepository
import ui.media.VideoCache
import com.appsflyer.AppsFlyerLib
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SessionInitializer(
    val applicationContext: Context,
    val analyticManager: AnalyticManager,
    val localDataSource: UserSessionManager,
    val generateRepository: GenerateRepository,
    val updateUserMembershipUseCase: UpdateUserMembershipUseCase,
    val authenticateUseCase: UserSync,
    val videoCache: VideoCache,
) {
    internal suspend fun refreshMembership() {
        // Skips all network work only when the stored user has both an auth token and an active
        // membership; otherwise it syncs the user first, then updates membership.
        if (localDataSource.getUser().authToken != null && localDataSource.getUser().membership.isActive) return
        authenticateUseCase()
        updateUserMembershipUseCase.updateMembership(true)
    }

    internal suspend fun checkInProgressVideo() {
        localDataSource.getInProgressVideo()?.let {
            val result = generateRepository.getGenerateStatus(it)

            // A finished generation, successful or not, is no longer in progress
            result.onSuccess { prompt ->
                when (prompt.status) {
                    // Any other status keeps the stored id, so the next launch checks again; a
                    // failed status request also leaves it stored.
                    ResultStatus.SUCCEEDED, ResultStatus.FAILED -> {
                        localDataSource.clearInProgressVideo()
                    }

                    else -> {}
                }
            }
        }
    }

    internal suspend fun configureAnalytics() {
        Purchases.sharedInstance.collectDeviceIdentifiers()
        Purchases.sharedInstance.setAppsflyerID(AppsFlyerLib.getInstance().getAppsFlyerUID(applicationContext))

        // Uses the token already stored; the fetch in fetchPushToken runs alongside and does not
        // feed this call.
        Purchases.sharedInstance.setPushToken(localDataSource.getUser().fcmToken)

        // The lookup failure is recorded and swallowed, so it cannot cancel the sibling tasks in
        // loadSessionState's scope.
        try {
            Firebase.analytics.appInstanceId.await()?.let { instanceId ->
                Purchases.sharedInstance.setFirebaseAppInstanceID(instanceId)
            }
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
        }
    }

    internal suspend fun fetchPushToken() {
        // Success resumes with the token, while failure or cancellation resumes with null, which
        // returns early and leaves the stored token and flag as they were.
        val token = suspendCoroutine<String?> { continuation ->
            val task = FirebaseMessaging.getInstance().token
            task.addOnSuccessListener {
                continuation.resume(it)
            }
            task.addOnFailureListener {
                continuation.resume(null)
            }
            task.addOnCanceledListener {
                continuation.resume(null)
            }
        } ?: return
        localDataSource.resetFcmFlag()
        localDataSource.setFcmToken(token)
    }

    suspend fun loadSessionState(): Any {
        // coroutineScope returns only after every launched task completes, so the user read below
        // sees their writes.
        coroutineScope {
            // Started with this scope before the four launches.
            AnalyticsInitJob(this@SessionInitializer)(this)
            launch { refreshMembership() }
            launch { checkInProgressVideo() }
            launch { configureAnalytics() }
            launch { fetchPushToken() }
        }
        val currentUser = localDataSource.getUser()
        return when {
            // Users who have not finished onboarding go there with their current session; everyone
            // else goes home.
            !localDataSource.getHasDoneOnboarding() -> OnboardingRoute(currentUser)
            else -> HomeRoute(currentUser)
        }
    }
}
