// Stand-in for the Facebook SDK's instrument-data types of crash reports.
package app.report

enum class ReportType {
    CrashShield,
    CrashReport,
}
