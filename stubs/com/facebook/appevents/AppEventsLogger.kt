// Stand-in for the Facebook SDK's AppEventsLogger. Nothing is sent to Facebook: the user id and
// new loggers are written to the Android log.
package com.facebook.appevents

import android.content.Context
import android.util.Log

class AppEventsLogger private constructor() {

    companion object {
        private const val TAG = "AppEventsLogger"

        @JvmStatic
        fun newLogger(context: Context): AppEventsLogger {
            Log.i(TAG, "New logger for ${context.packageName}")
            return AppEventsLogger()
        }

        @JvmStatic
        fun setUserID(userID: String?) {
            Log.i(TAG, "User id: $userID")
        }
    }
}
