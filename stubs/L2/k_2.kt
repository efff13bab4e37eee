// Stands in for Apollo Kotlin's ExecutionContext.Element under its obfuscated name: getKey is key.
package L2

interface k_2 : n_2 {
    fun getKey(): l_2
}
