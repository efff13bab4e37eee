// Stands in for the Google Datatransport DefaultScheduler's critical section (persist the event, schedule work).
package app.diagnostics

import scheduling.EventScheduler
import transport.TransportContext

class ScheduledAction(val scheduler: EventScheduler, val context: TransportContext, val event: Any?, val kind: Int)
