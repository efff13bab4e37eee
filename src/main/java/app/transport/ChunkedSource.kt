/*
 * Reads a chunked response body from exchange.source and returns only chunk data to the caller.
 * Whenever the current chunk is used up, read pulls the next size line through readChunkSize, and
 * it never asks for more than the chunk has left. The zero-size chunk ends the body: trailers are
 * read, stored and passed on, and then responseBodyComplete runs.
 */
package app.transport

import app.paywall.PaywallState
import okhttp3.HttpUrl
import okio.Buffer
import java.io.IOException
import java.net.ProtocolException
import java.util.concurrent.TimeUnit

internal class ChunkedSource(private val exchange: PaywallState, private val url: HttpUrl) :
    AbstractSource(exchange) {
    /**
     * -1 means no chunk size has been read yet, and 0 means the current chunk's data is fully
     * consumed.
     */
    private var bytesRemainingInChunk: Long = -1L
    private var hasMoreChunks = true

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }
        if (!hasMoreChunks) return -1

        // Both values need a new size line, and -1 occurs only on the first read.
        if (bytesRemainingInChunk == 0L || bytesRemainingInChunk == -1L) {
            readChunkSize()
            if (!hasMoreChunks) {
                return -1
            }
        }

        // Capping at the chunk's remainder keeps one read from running into the CRLF and the next
        // size line. For example, with 26 left and 8192 requested, it reads at most 26.
        val read = super.read(sink, minOf(byteCount, bytesRemainingInChunk))
        if (read == -1L) {
            exchange.connection.k() // The server sent fewer bytes than advertised.
            val e = ProtocolException("unexpected end of stream")
            responseBodyComplete()
            throw e
        }
        bytesRemainingInChunk -= read
        return read
    }

    @Throws(IOException::class)
    private fun readChunkSize() {
        // Read the suffix of the previous chunk.
        if (bytesRemainingInChunk != -1L) {
            exchange.source.readUtf8LineStrict()
        }

        try {
            bytesRemainingInChunk = exchange.source.readHexadecimalUnsignedLong()
            // This is the rest of the size line, trimmed, and it must be empty or start with ";".
            // For example, "1a;x=y" gives size 26 and extensions ";x=y".
            val extensions = exchange.source.readUtf8LineStrict(Long.MAX_VALUE).trim()
            if (bytesRemainingInChunk < 0L || (extensions.isNotEmpty() && !extensions.startsWith(";"))) {
                throw ProtocolException(
                    "expected chunk size and optional extensions but was \"" +
                            bytesRemainingInChunk + extensions + "\""
                )
            }
        } catch (e: NumberFormatException) {
            // A size line that is not valid hex surfaces as a ProtocolException.
            throw ProtocolException(e.message)
        }

        // Size zero is the last chunk. The trailer section is read through headerReader's z(),
        // saved as responseHeaders, and passed with the client's cookieJar and url to u9.e_2.b.
        if (bytesRemainingInChunk == 0L) {
            hasMoreChunks = false
            exchange.responseHeaders = (exchange.headerReader as M2.c_2).z()
            u9.e_2.b(
                exchange.client!!.cookieJar,
                url,
                exchange.responseHeaders!!
            )
            responseBodyComplete()
        }
    }

    @Throws(IOException::class)
    override fun close() {
        if (closed) return
        // When chunks are still unread and h(this, ...) returns false, the connection's k() is
        // called and the body is marked complete.
        if (hasMoreChunks && !q9.c_2.h(this, TimeUnit.MILLISECONDS)) {
            exchange.connection.k()
            responseBodyComplete()
        }
        closed = true
    }
}
