// Stands in for Google Datatransport's TransportBackend.
package backendimpl

import transport.TransportEvent

interface DefaultTransportBackend {
    fun decorate(event: TransportEvent): TransportEvent
}
