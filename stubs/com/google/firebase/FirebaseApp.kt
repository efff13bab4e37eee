// Stand-in for Firebase's FirebaseApp: the default Firebase app of the process, bound to the
// application context. No google-services configuration and no server are involved.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {

    companion object {
        private var defaultApp: FirebaseApp? = null

        @JvmStatic
        @Synchronized
        fun initializeApp(context: Context): FirebaseApp {
            val applicationContext = context.applicationContext ?: context
            defaultApp?.let { if (it.applicationContext === applicationContext) return it }
            return FirebaseApp(applicationContext).also { defaultApp = it }
        }

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseApp = defaultApp ?: throw IllegalStateException(
            "Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first."
        )
    }
}
