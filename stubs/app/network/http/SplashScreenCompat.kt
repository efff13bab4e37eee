package app.network.http

import android.content.Context

// Stands in for the Facebook SDK's application-context holder (FacebookSdk.getApplicationContext),
// which R8 merged under this name. It fails until the context has been given.
class SplashScreenCompat {
    companion object {
        lateinit var context: Context

        @JvmStatic
        fun applicationContext(): Context = context
    }
}
