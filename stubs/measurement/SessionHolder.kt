package measurement

import android.os.Bundle

// Stands in for the measurement internals' session tracker as the code reads it.
interface SessionHolder {
    val owner: Any?

    fun checkOnWorkerThread()

    fun ensureInitialized()

    fun prefs(): Prefs

    fun log(): MeasurementLog

    fun events(): Events

    interface Prefs {
        val sessionExpired: Pref<Boolean>
        val lastActiveTime: Pref<Long>
        val sessionId: Pref<Long>
        val referrer: Pref<String?>

        fun isSessionExpired(timeMillis: Long): Boolean
    }

    interface Pref<T> {
        fun get(): T

        fun set(value: T)
    }

    interface Events {
        fun setUserProperty(timeMillis: Long, value: Any?, origin: String, name: String)

        fun logEvent(timeMillis: Long, params: Bundle, origin: String, name: String)
    }
}
