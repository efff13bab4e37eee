// Stands in for Google Datatransport's EventInternal.
package transport

class TransportEvent
