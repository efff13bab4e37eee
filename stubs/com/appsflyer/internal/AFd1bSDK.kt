// Stand-in for an AppsFlyer SDK internal (obfuscated AFd1bSDK): c reports an SDK error with a message.
// No AppsFlyer SDK runs here, so there is nothing to report to.
package com.appsflyer.internal

class AFd1bSDK {
    companion object {
        @JvmStatic
        fun c(sdk: AFd1bSDK?, error: Throwable?, message: String?) {
        }
    }
}
