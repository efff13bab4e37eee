// Stands in for Firebase Crashlytics' CrashlyticsController under the name the settings code uses.
package crashlytics.settings

typealias CrashReportController = crashlytics.CrashlyticsController
