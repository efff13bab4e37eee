// Stands in for the Facebook SDK's data-processing restriction check; nothing is restricted here.
package features

object GenerateViewModel {
    fun isRestricted(): Boolean = false
}
