// Stand-in for the Facebook SDK's exception analyzer, which BelveRa (its crash shield) calls with
// the failures it catches; nothing is analysed here.
package app.analysis

object CrashAnalyzer {
    fun analyze(e: Throwable?) {
    }
}
