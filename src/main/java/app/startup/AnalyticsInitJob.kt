/*
 * Runs the app's startup work for the current user. Remote config setup and video cache prefetch
 * are launched as child coroutines of parentScope. The remaining steps run in order: refresh the
 * stored user, tag Crashlytics with its id, fetch a push token when needed, and register the id
 * with RevenueCat, analytics and AppsFlyer. It then updates and refreshes membership and checks
 * for an in-progress video.
 */
package app.startup

import com.appsflyer.AppsFlyerLib
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AnalyticsInitJob(
    private val appStartup: SessionInitializer
) {
    suspend operator fun invoke(parentScope: CoroutineScope) {
        // These two jobs are launched in parentScope rather than awaited, so they run alongside
        // the steps below and may still be running when invoke returns.
        parentScope.launch {
            RemoteConfigDefaultsInit()()
        }
        parentScope.launch {
            PrefetchVideoCacheJob(appStartup)()
        }
        // The refresh runs before any getUser call, so every user id read below comes after the
        // refresh.
        appStartup.localDataSource.refreshUser()
        Firebase.crashlytics.setUserId(appStartup.localDataSource.getUser().id)
        if(appStartup.localDataSource.isNewSession  || appStartup.localDataSource.getUser().fcmToken == null){
            appStartup.fetchPushToken()
        }
        val user = appStartup.localDataSource.getUser()
        // Initialize RevenueCat
        Purchases.logLevel = LogLevel.INFO
        Purchases.configure(
            PurchasesConfiguration.Builder(appStartup.applicationContext, "REVENUECAT_API_KEY")
                .appUserID(user.id)
                .build()
        )

        val currentUser = appStartup.localDataSource.getUser()
        appStartup.analyticManager.identifyAndTrackGenAiMetadata(userId = currentUser.id, identityState = null)

        AppsFlyerLib.getInstance().setCustomerIdAndLogSession(currentUser.id, appStartup.applicationContext)
        appStartup.configureAnalytics()
        appStartup.updateUserMembershipUseCase.updateMembership(true)
        appStartup.refreshMembership()
        appStartup.checkInProgressVideo()
    }
}
