// Stands in for the Play services sign-in API key that AuthScopes creates by number; it holds the number.
package buffers

class Buffer(@JvmField val kind: Int)
