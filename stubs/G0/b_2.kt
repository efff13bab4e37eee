// Stands in for the Facebook SDK's shake listener under its obfuscated name: e is onShake.
package G0

fun interface b_2 {
    fun e()
}
