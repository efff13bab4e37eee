// Stands in for kotlinx-serialization's SerializationException under the name BaseEncoder uses.
package serialization

typealias SerializationException = kotlinx.serialization.SerializationException
