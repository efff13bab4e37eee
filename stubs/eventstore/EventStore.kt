// Stands in for Google Datatransport's SynchronizationGuard.
package eventstore

import app.diagnostics.ScheduledAction

interface EventStore {
    fun runCriticalSection(action: ScheduledAction): Any?
}
