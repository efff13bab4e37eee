/*
 * Carries a response's status code, timings, headers, optional body and underlying delegate.
 */
package app.network

data class NetworkResponse(
    val code: Int,
    val requestMillis: Long,
    val responseMillis: Long,
    val headers: NetworkHeaders,
    val body: SourceResponseBody?,
    val delegate: Any?
)
