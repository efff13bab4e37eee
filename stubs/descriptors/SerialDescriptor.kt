// Stands in for kotlinx-serialization's SerialDescriptor under the name BaseEncoder uses.
package descriptors

typealias SerialDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
