// Stands in for the Kotlin standard library's internal CoroutineSingletons under its obfuscated name.
package G8

enum class a_2 {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED,
}
