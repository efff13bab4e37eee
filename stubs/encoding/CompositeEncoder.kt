// Stands in for kotlinx-serialization's CompositeEncoder with the signatures BaseEncoder overrides.
package encoding

import kotlinx.serialization.descriptors.SerialDescriptor
import serialization.SerializationStrategy

interface CompositeEncoder {
    fun encodeSerializableElement(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy, value: Any?)

    /**
     * kotlinx-serialization takes the descriptor first here, as encodeIntElement(descriptor,
     * index, value), like the other element methods.
     */
    fun encodeIntElement(index: Int, value: Int, descriptor: SerialDescriptor)

    fun endStructure(descriptor: SerialDescriptor)

    fun encodeShortElement(descriptor: SerialDescriptor, index: Int, value: Short)

    fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double)

    fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean)

    fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long)

    fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float)

    fun encodeByteElement(descriptor: SerialDescriptor, index: Int, value: Byte)

    fun encodeCharElement(descriptor: SerialDescriptor, index: Int, value: Char)

    fun encodeNullableSerializableElement(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy, value: Any?)

    fun encodeInlineElement(descriptor: SerialDescriptor, index: Int): Encoder

    /**
     * kotlinx-serialization's shouldEncodeElementDefault also takes the element index.
     */
    fun shouldEncodeElementDefault(descriptor: SerialDescriptor): Boolean

    fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String)
}
