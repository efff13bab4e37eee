// Stands in for kotlinx-serialization's Encoder.encodeNullableSerializableValue extension.
package helpers

import encoding.Encoder
import serialization.SerializationStrategy

object EncoderHelpers {
    fun encodeNullableSerializableValue(encoder: Encoder, serializer: SerializationStrategy, value: Any?) {
        // Unlike kotlinx-serialization, this skips encodeNotNullMark before a non-null value.
        if (value == null) encoder.encodeNull() else encoder.encodeSerializableValue(serializer, value)
    }
}
