// Stand-in for Media3's Timeline.Period, the period holder of DispatchRunnable mode 1.
package core

class PeriodContext {
    @JvmField
    var uid: Any? = null

    @JvmField
    var windowIndex = 0
}
