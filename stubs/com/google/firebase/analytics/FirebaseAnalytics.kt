// Stand-in for Google Analytics for Firebase: events and the user id go to the Android log, nothing
// is sent. The app instance id is made locally once per process.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseAnalytics private constructor() {

    val appInstanceId: Task<String>
        get() = Tasks.forResult(instanceId)

    fun setUserId(id: String?) {
        Log.i(TAG, "Setting user id: $id")
    }

    fun logEvent(name: String, params: Bundle?) {
        Log.i(TAG, "Logging event: $name, params: $params")
    }

    object Param {
        const val SCREEN_CLASS = "screen_class"
        const val SCREEN_NAME = "screen_name"
    }

    companion object {
        private const val TAG = "FA"
        private val instance = FirebaseAnalytics()
        private val instanceId: String by lazy { UUID.randomUUID().toString().replace("-", "") }

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
