// Stands in for Google Datatransport's DefaultScheduler: its backend registry, guard and logger.
package scheduling

import java.util.logging.Logger

class EventScheduler(val backendRegistry: BackendRegistry, val guard: Any?) {
    interface BackendRegistry {
        fun get(name: String): Any?
    }

    companion object {
        val LOGGER: Logger = Logger.getLogger("EventScheduler")
    }
}
