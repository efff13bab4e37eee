// Stands in for kotlinx-serialization's Encoder with the signatures BaseEncoder overrides.
package encoding

import kotlinx.serialization.descriptors.SerialDescriptor
import serialization.SerializationStrategy

interface Encoder {
    fun encodeChar(c: Char)

    fun encodeString(value: String)

    fun encodeNull()

    fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder

    /**
     * In kotlinx-serialization this Int is the collection size, not an index.
     */
    fun beginCollection(descriptor: SerialDescriptor, index: Int): CompositeEncoder

    fun encodeDouble(value: Double)

    fun encodeShort(value: Short)

    fun encodeByte(value: Byte)

    fun encodeBoolean(value: Boolean)

    fun encodeSerializableValue(serializer: SerializationStrategy, value: Any?)

    fun encodeInt(value: Int)

    fun encodeFloat(value: Float)

    fun encodeLong(value: Long)

    fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int)

    fun encodeInline(descriptor: SerialDescriptor): Encoder
}
