// Stands in for Play services' SuccessContinuation as Crashlytics' startup uses it: given the app settings,
// it sends the cached reports.
package adapters

import com.google.android.gms.tasks.Task

interface SuccessCallback {
    fun onSuccess(result: Any?): Task<*>
}
