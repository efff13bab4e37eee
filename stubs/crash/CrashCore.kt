// Stand-in for Firebase Crashlytics' CrashlyticsCore: when it started and its workers.
package crash

class CrashCore(@JvmField val startTime: Long, @JvmField val workers: CrashWorkers)
