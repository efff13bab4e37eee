package measurement

// Stands in for the measurement internals' main object as the code reads it: the app id, the log,
// whether collection is enabled and the session controller.
interface AppIdHolder {
    val appId: String?
    val log: MeasurementLog

    fun isEnabled(): Boolean

    fun sessionController(): SessionController

    interface SessionController {
        fun reset()
    }

    companion object {
        @JvmStatic
        fun checkInitialized(log: MeasurementLog?) {
            checkNotNull(log) { "Component not created" }
        }
    }
}
