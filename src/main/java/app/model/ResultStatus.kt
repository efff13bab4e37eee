/*
 * Generation statuses, each paired with the string resource of its label. RemoteDataSource maps
 * any status name it does not recognise to NONE.
 */
package app.model

import com.callevel.videogen.R

enum class ResultStatus(val labelRes: Int) {
    NONE(R.string.status_none),
    QUEUED(R.string.status_queued),
    IN_PROGRESS(R.string.status_in_progress),
    CREATING(R.string.status_creating),
    VALIDATING(R.string.status_validating),
    RUNNING(R.string.status_running),
    SUCCEEDED(R.string.status_succeeded),
    FAILED(R.string.status_failed),
}
