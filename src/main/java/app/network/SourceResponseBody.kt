/*
 * Wraps a buffered okio source so that closing the body closes the source.
 */
package app.network

data class SourceResponseBody(val source: okio.BufferedSource): AutoCloseable {
    override fun close() {
        source.close()
    }
}
