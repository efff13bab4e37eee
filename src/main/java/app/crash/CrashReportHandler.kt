package app.crash

import app.model.PlaybackInfo
import app.diagnostics.CrashLogger
import app.stacktrace.CrashFilter
import app.report.ReportType
import app.reporting.Reporter

class CrashReportHandler(private val delegate: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {
    companion object {
        var instance: CrashReportHandler? = null
        val reporter = Reporter(2)
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        // walk the cause chain until a matching frame is found or the chain stops advancing
        var previous: Throwable? = null
        var stack: Throwable? = e
        while (stack != null && stack !== previous) {
            if (stack.stackTrace.any { CrashFilter.isAppFrame(it) }) {
                // log error
                CrashLogger.log(e)
                PlaybackInfo.create(e, ReportType.CrashReport).save()
                // break out of the loop
                break
            }
            previous = stack
            stack = stack.cause
        }
        return delegate?.uncaughtException(t, e) ?: Unit
    }
}
