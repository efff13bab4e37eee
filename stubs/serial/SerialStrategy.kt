package serial

import kotlinx.serialization.SerializationStrategy

// Stands in for kotlinx-serialization's SerializationStrategy.
typealias SerialStrategy = SerializationStrategy<*>
