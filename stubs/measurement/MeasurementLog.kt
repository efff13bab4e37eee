package measurement

// Stands in for the measurement internals' log, with one channel per level.
interface MeasurementLog {
    val debug: Channel
    val warning: Channel

    fun isLoggable(level: Int): Boolean

    interface Channel {
        fun log(message: String)

        fun logWithValue(value: Any?, message: String)
    }
}
