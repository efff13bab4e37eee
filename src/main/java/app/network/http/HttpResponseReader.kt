/*
 * Wraps either an HttpURLConnection or a response body, so callers can release either one through
 * close. readErrorMessage works only on the connection form: it builds a failure message from the
 * URL, status code and error stream lines.
 */
package app.network.http

import okhttp3.ResponseBody
import com.airbnb.lottie.utils.Logger
import java.io.BufferedReader
import java.io.Closeable
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection

// kind 0 wraps an HttpURLConnection, kind 1 a response body
class HttpResponseReader : Closeable {

    val kind: Int
    /**
     * Holds the connection for kind 0 and the body for kind 1; the headers list given to the body
     * constructor is not kept.
     */
    val source: Any

    constructor(connection: HttpURLConnection) {
        kind = 0
        source = connection
    }

    constructor(headers: java.util.ArrayList<*>, body: ResponseBody) {
        kind = 1
        source = body
    }

    /**
     * Returns null for any 2xx status. If reading the status throws, the response counts as not
     * successful, and an IOException from the second status read returns that exception's message.
     */
    fun readErrorMessage(): String? {
        val connection = source as HttpURLConnection
        val ok = try {
            connection.responseCode / 100 == 2
        } catch (_: IOException) {
            false
        }
        if (ok) return null

        val builder = StringBuilder()
        val responseBuilder = StringBuilder()
        val reader = try {
            builder.append("Unable to fetch ")
                .append(connection.url)
                .append(". Failed with ")
                .append(connection.responseCode)
                .append("\n")
            // With no error stream, only the first line, built from the URL and status, is
            // returned.
            BufferedReader(InputStreamReader(connection.errorStream ?: return builder.toString()))
        } catch (e: IOException) {
            Logger.warning("get error failed ", e)
            return e.message
        }
        try {
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                responseBuilder.append(line).append('\n')
            }
        } catch (e: Throwable) {
            try {
                reader.close()
            } catch (_: Exception) {
            }
            if (e is IOException) {
                Logger.warning("get error failed ", e)
                return e.message
            }
            throw e
        }
        try {
            reader.close()
        } catch (_: Exception) {
        }
        builder.append(responseBuilder.toString())
        return builder.toString()
    }

    /**
     * Kind 0 disconnects the connection, and every other kind closes the body.
     */
    override fun close() {
        when (kind) {
            0 -> (source as HttpURLConnection).disconnect()
            else -> (source as ResponseBody).close()
        }
    }
}
