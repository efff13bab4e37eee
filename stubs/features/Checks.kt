// Stands in for the Facebook SDK's Validate.notEmpty.
package features

object Checks {
    fun <T> requireNonEmpty(value: T): T = value
}
