// Stands in for kotlinx-serialization's SerializationStrategy as BaseEncoder calls it (value untyped).
package serialization

import encoding.Encoder

interface SerializationStrategy {
    fun serialize(encoder: Encoder, value: Any?)
}
