package serialization

import modules.ViewModelLazy

/** Module with no contextual or polymorphic serializers registered. */
@JvmField
val serializersModule = ViewModelLazy(emptyMap(), emptyMap(), emptyMap(), emptyMap(), emptyMap())
