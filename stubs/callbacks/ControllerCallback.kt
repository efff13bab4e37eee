// Stands in for the Crashlytics startup task that holds its controller.
package callbacks

typealias ControllerCallback = crashlytics.CrashReportTask
