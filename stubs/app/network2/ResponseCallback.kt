// Stands in for Coil's OkHttp network client callback: resumes with the response, fails unless cancelled, cancels the call on cancellation.
package app.network2

import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import t9.h_2
import java.io.Closeable
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ResponseCallback(
    private val call: h_2,
    private val continuation: CancellableContinuation<Closeable>,
) : Callback, (Throwable?) -> Unit {
    override fun onResponse(call: Call, response: Response) {
        continuation.resume(response)
    }

    override fun onFailure(call: Call, e: IOException) {
        if (!call.isCanceled()) continuation.resumeWithException(e)
    }

    override fun invoke(cause: Throwable?) {
        try {
            call.call.cancel()
        } catch (_: Throwable) {
        }
    }
}
