// Stands in for a library event listener.
package observe

interface EventObserver {
    fun onEvent(event: ObservedEvent)
}
