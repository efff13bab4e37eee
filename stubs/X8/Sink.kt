// Stands in for the channel that ErrorHandlingCoroutine closes when its flow completes.
package X8

interface Sink {
    fun close(cause: Throwable?): Boolean
}
