// Stands in for the Facebook SDK's ExceptionAnalyzer switch.
package analysis

object ExceptionTracker {
    var enabled: Boolean = false
}
