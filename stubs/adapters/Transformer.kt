// Stands in for Google Datatransport's Transformer (here: a Firebase Messaging event to its bytes).
package adapters

interface Transformer {
    fun apply(o: Any?): Any
}
