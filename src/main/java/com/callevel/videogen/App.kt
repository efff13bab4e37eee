/*
 * Sets up the app process. onCreate builds the singleton component and initializes Firebase. It
 * then registers AppsFlyer's attribution listener, deep-link handler and request logger before
 * starting AppsFlyer.
 */
package com.callevel.videogen

import android.app.Application
import app.main.AppsFlyerAttributionListener
import app.main.AppsFlyerRequestLogger
import app.main.DeepLinkHandler
import app.main.ApplicationContextModule
import app.main.SingletonComponent
import com.appsflyer.AppsFlyerLib
import com.google.firebase.FirebaseApp
import timber.log.Timber

class App : Application() {
    lateinit var component: SingletonComponent
    val appsflyerLogger = AppsFlyerLogger()

    override fun onCreate() {
        super.onCreate()
        // Assigned first, since activities built on BaseActivity read component in their own
        // onCreate.
        component = SingletonComponent(ApplicationContextModule(this))
        FirebaseApp.initializeApp(this)
        val appsFlyer = AppsFlyerLib.getInstance()
        appsFlyer.init("", AppsFlyerAttributionListener(this), this)
        appsFlyer.subscribeForDeepLink(DeepLinkHandler(this))
        appsFlyer.start(this, "", AppsFlyerRequestLogger(this))
    }

    /**
     * Writes each message to Timber at debug level under the AppsFlyer tag.
     */
    class AppsFlyerLogger {
        fun log(message: String) {
            Timber.tag("AppsFlyer").d(message)
        }
    }
}
