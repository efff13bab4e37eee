package common

import com.google.android.gms.common.internal.Preconditions

// Stands in for the thread and null checks of Play services' Preconditions that Tasks.await uses.
object Checks {
    @JvmStatic
    fun checkNotMainThread(message: String) = Preconditions.checkNotMainThread(message)

    // The Google API handler thread does not exist here, so there is nothing to check.
    @JvmStatic
    fun checkWorkerThread() {
    }

    @JvmStatic
    fun <T : Any> checkNotNull(value: T, message: Any): T = Preconditions.checkNotNull(value, message)
}
