package analytics2

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app

/**
 * Lazily creates one shared FirebaseAnalytics from the default app's context, using double-checked
 * locking on a private lock.
 */
object AnalyticsHolder {

    /**
     * Volatile so a thread skipping the lock sees the fully assigned instance.
     */
    @Volatile
    private var instance: FirebaseAnalytics? = null
    private val lock = Any()

    fun Firebase.getAnalytics(): FirebaseAnalytics {
        if (instance == null) {
            synchronized(lock) {
                // Rechecked inside the lock so two racing threads do not both create it.
                if (instance == null) {
                    instance = FirebaseAnalytics.getInstance(Firebase.app.applicationContext)
                }
            }
        }
        return instance!!
    }
}
