// Stand-in for Firebase Cloud Messaging. There is no messaging server: the registration token is
// made locally once and kept for the life of the process.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {

    val token: Task<String>
        get() = Tasks.forResult(localToken)

    companion object {
        private val instance = FirebaseMessaging()
        private val localToken: String by lazy {
            "local-" + UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "")
        }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
