// Stands in for Crashlytics' CrashlyticsWorkers thread check (a check and its failure message); it checks nothing here.
package concurrency

import threading.NamedThreadFactory

fun install(background: NamedThreadFactory, backgroundAssertion: () -> String) {
}
