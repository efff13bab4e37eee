// Stands in for kotlinx-serialization's plugin-generated descriptor, as BaseEncoder reads it (a SerialDescriptor).
package generated

typealias GeneratedDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
