// Stands in for an obfuscated interface (library unclear) whose b and c MediaUtils implements.
package V

interface P {
    fun b()

    fun c()
}
