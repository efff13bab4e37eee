package app.network

data class SourceResponseBody(val source: E9.k_2): AutoCloseable {
    override fun close() {
        source.close()
    }
}
