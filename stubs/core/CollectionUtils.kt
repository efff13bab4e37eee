package core

// Stands in for a library precondition helper: a false condition is an illegal argument.
object CollectionUtils {
    @JvmStatic
    fun checkCondition(condition: Boolean) {
        if (!condition) throw IllegalArgumentException()
    }
}
