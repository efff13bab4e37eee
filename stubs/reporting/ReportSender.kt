// Stands in for the Facebook SDK's crash-report sending at CrashHandler start; nothing is sent here.
package reporting

object ReportSender {
    fun flushReports() {
    }
}
