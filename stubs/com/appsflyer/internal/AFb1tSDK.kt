// Stand-in for an AppsFlyer SDK internal (obfuscated AFb1tSDK): a handles an intent for the SDK.
// No AppsFlyer SDK runs here, so there is nothing to hand it to.
package com.appsflyer.internal

import android.content.Context
import android.content.Intent

class AFb1tSDK {
    companion object {
        @JvmStatic
        fun a(sdk: AFb1tSDK?, context: Context?, intent: Intent?) {
        }
    }
}
