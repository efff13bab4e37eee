// Stands in for kotlinx-serialization's SerialModuleImpl: the five registries of a serializers module.
package modules

class ViewModelLazy(
    val class2ContextualFactory: Map<Any, Any>,
    val polyBase2Serializers: Map<Any, Any>,
    val polyBase2DefaultSerializerProvider: Map<Any, Any>,
    val polyBase2NamedSerializers: Map<Any, Any>,
    val polyBase2DefaultDeserializerProvider: Map<Any, Any>
)
