// Stands in for Google Datatransport's TransportContext: the name of its backend.
package transport

class TransportContext(val backendName: String)
