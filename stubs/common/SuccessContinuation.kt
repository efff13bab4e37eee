package common

import com.google.android.gms.tasks.Task

// Stands in for Play services' SuccessContinuation as Crashlytics uses it: given the app settings,
// it starts sending crash reports.
interface SuccessContinuation {
    fun submitCrashReport(settings: Any?): Task<*>
}
