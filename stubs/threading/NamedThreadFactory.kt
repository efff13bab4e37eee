// Stands in for the kind-numbered thread predicate that Crashlytics' CrashlyticsWorkers checks with.
package threading

class NamedThreadFactory(val kind: Int)
