// Stand-in for the holder a Gson reflective adapter reads fields into: a new instance and the type's fields.
package support

import com.google.gson.internal.e_2
import reflection.ObjectFactory

class BoundFieldsHolder(factory: ObjectFactory, @JvmField val fields: e_2) {
    @JvmField
    val instance = factory.construct()
}
