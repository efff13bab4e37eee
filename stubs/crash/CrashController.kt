// Stand-in for Firebase Crashlytics' CrashlyticsController: its workers.
package crash

class CrashController(@JvmField val workers: CrashWorkers)
