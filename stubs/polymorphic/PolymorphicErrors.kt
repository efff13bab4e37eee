package polymorphic

import kotlin.reflect.KClass
import kotlinx.serialization.SerializationException

// Stands in for kotlinx-serialization's internal "subtype not registered" error.
object PolymorphicErrors {
    @JvmStatic
    fun subtypeNotRegistered(baseClass: KClass<*>, subClassName: String?): Nothing =
        throw SerializationException(
            "No serializer is registered for subclass '$subClassName' of '${baseClass.simpleName}'"
        )
}
