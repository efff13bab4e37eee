package crashlytics

// Stands in for the Crashlytics task that sends reports at crash time, holding its controller.
interface CrashReportTask {
    val controller: CrashlyticsController
}
