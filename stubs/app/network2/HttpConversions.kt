// Stands in for Coil's OkHttp network client conversions between its network request/response and OkHttp's.
package app.network2

import app.model.GenerateStateUtils
import app.network.NetworkHeaders
import app.network.NetworkRequest
import app.network.NetworkResponse
import app.network.SourceResponseBody
import okhttp3.Headers
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.ByteString

fun GenerateStateUtils.toHttpRequest(request: NetworkRequest): Request {
    val headers = Headers.Builder()
    for ((name, values) in request.headers.data) {
        for (value in values) headers.add(name, value)
    }
    return Request.Builder()
        .url(request.url)
        .headers(headers.build())
        .method(request.method, (request.body as ByteString?)?.toRequestBody())
        .build()
}

fun GenerateStateUtils.toNetworkResponse(response: Response): NetworkResponse = NetworkResponse(
    code = response.code,
    requestMillis = response.sentRequestAtMillis,
    responseMillis = response.receivedResponseAtMillis,
    headers = NetworkHeaders(response.headers.toMultimap()),
    body = response.body?.source()?.let(::SourceResponseBody),
    delegate = response,
)
