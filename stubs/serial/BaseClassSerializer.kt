package serial

import kotlinx.serialization.PolymorphicSerializer

// Stands in for kotlinx-serialization's PolymorphicSerializer, whose base class the code reads.
typealias BaseClassSerializer = PolymorphicSerializer<*>
