// Stands in for the event type of EventObserver.
package observe

class ObservedEvent
