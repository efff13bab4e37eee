// Stands in for kotlinx-serialization's StringSerializer under its obfuscated name: a is the instance.
package l9

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

object r0_2 {
    @JvmField val a: KSerializer<String> = String.serializer()
}
