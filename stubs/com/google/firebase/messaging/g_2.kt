// Stand-in for Firebase Messaging's EnhancedIntentService under the obfuscated name g_2:
// handleIntent processes one intent delivered to the service.
package com.google.firebase.messaging

import android.content.Intent

abstract class g_2 {
    abstract fun handleIntent(intent: Intent?)
}
