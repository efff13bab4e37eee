package crashlytics

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

// Stands in for Crashlytics' internal controller as the crash-time report code reads it.
interface CrashlyticsController {
    val reportingCoordinator: ReportingCoordinator
    val backgroundWorker: Worker
    val unsentReportsHandled: TaskCompletionSource<Void?>

    interface ReportingCoordinator {
        fun sendReports(sessionId: String?, executor: Executor): Task<*>
    }

    interface Worker {
        val executor: Executor
    }

    companion object {
        // Crashlytics is not part of this app, so there are no stored app-exception events to log.
        @JvmStatic
        fun logAnalyticsAppExceptionEvents(controller: CrashlyticsController): Task<*> = Tasks.forResult(null)
    }
}
