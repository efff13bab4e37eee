package polymorphic

// Stands in for kotlinx-serialization's AbstractPolymorphicSerializer, which needs an opt-in
// (InternalSerializationApi) to be named.
interface PolymorphicBase
