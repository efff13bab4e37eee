/*
 * Writes the outcome of an AppsFlyer request to the app's AppsFlyer logger, including the error
 * code and description on failure.
 */
package app.main

import com.appsflyer.attribution.AppsFlyerRequestListener
import com.callevel.videogen.App

class AppsFlyerRequestLogger(val app: App) : AppsFlyerRequestListener {

    override fun onError(errorCode: Int, errorDesc: String) {
        app.appsflyerLogger.log("-- failed appsflyer request with error code: $errorCode -- message: $errorDesc")
    }

    override fun onSuccess() {
        app.appsflyerLogger.log("-- succeeded appsflyer request")
    }
}
