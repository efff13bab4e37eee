// Stands in for Google Datatransport's TransportScheduleCallback.
package transportapi

interface ScheduleCallback {
    fun onSchedule(e: Exception?)
}
