// Stand-in for Firebase Crashlytics: nothing is sent anywhere; the user id and recorded
// exceptions go to the Android log.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    fun setUserId(identifier: String) {
        Log.i(TAG, "User id: $identifier")
    }

    fun recordException(throwable: Throwable) {
        Log.w(TAG, "Recorded non-fatal exception", throwable)
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
