/*
 * Runs one request as a suspending call. The request is converted to an HTTP request and a call is
 * built on the given OkHttpClient through h_2. The coroutine then waits until ResponseCallback
 * resumes it with a Closeable, which is converted and handed to block.
 */
package app.network2

import app.model.GenerateStateUtils
import app.network.NetworkRequest
import app.network.NetworkResponse
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.Closeable
import okhttp3.Response
import okhttp3.OkHttpClient
import t9.h_2
import kotlin.io.use

data class CallFactoryNetworkClient(
    val callFactory: OkHttpClient
) {

        companion object {
            suspend fun <T> execute(
                callFactory: OkHttpClient,
                request: NetworkRequest,
                block: suspend (NetworkResponse) -> T): T {
                val call = h_2(
                    callFactory,
                    GenerateStateUtils.toHttpRequest(request),
                    false)
                val response = suspendCancellableCoroutine<Closeable> { continuation ->
                    // The same callback object also cancels the call when the coroutine is cancelled
                    val callback = ResponseCallback(call, continuation)
                    call.e(callback)
                    continuation.invokeOnCancellation(callback)
                }
                // use closes the response once block returns or throws, so block must read
                // everything it needs before it returns.
                return response.use { c ->
                    block(GenerateStateUtils.toNetworkResponse(c as Response))
                }
            }
        }
}
