// Stands in for the Facebook SDK's FacebookSdk settings under its obfuscated name: h is the debug
// flag, b the enabled logging behaviours.
package C3

object v_2 {
    @JvmField
    var h = false

    @JvmField
    val b = HashSet<K_2>()
}
