// Stands in for kotlinx-serialization's NullableSerializer under its obfuscated name.
package l9

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

@Suppress("UNCHECKED_CAST")
class a0_2(serializer: KSerializer<Any?>) : KSerializer<Any?> by (serializer as KSerializer<Any>).nullable
