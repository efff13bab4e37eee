/*
 * Handles AppsFlyer deep-link results by logging them. For a found link it also collects the
 * deep_link_sub values, and an error is recorded to Crashlytics as an exception named after the
 * error.
 */
package app.main

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.appsflyer.deeplink.DeepLinkResult.Status
import com.callevel.videogen.App

class DeepLinkHandler(val app: App) : DeepLinkListener {

    override fun onDeepLinking(result: DeepLinkResult) {
        app.appsflyerLogger.log("-DeepLink, status: ${result.status}, data: ${result.deepLink}")
        when (result.status) {
            Status.FOUND -> {
                val deepLinkValue: String? = result.deepLink.deepLinkValue
                // Indices 0 to 9 map to the keys deep_link_sub1 to deep_link_sub10, and absent
                // keys are dropped; if only sub2 and sub5 exist, the list has two entries.
                val deepLinkSubValues: List<String> = List(10) { index: Int ->
                    result.deepLink.getStringValue("deep_link_sub${index + 1}")
                }.filterNotNull()
                app.appsflyerLogger.log("-DeepLink: deepLinkValue: $deepLinkValue, values: $deepLinkSubValues")
            }

            Status.NOT_FOUND -> {
                app.appsflyerLogger.log("-DeepLink not found")
            }

            Status.ERROR -> {
                val error = result.error
                val exception = Exception("appsflyer deeplink error: ${error.name}")
                FirebaseCrashlytics.getInstance().recordException(exception)
            }
        }
    }
}
