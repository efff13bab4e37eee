/*
 * Carries a request's URL, method, headers and an optional untyped body.
 */
package app.network

data class NetworkRequest(
    val url: String,
    val method: String,
    val headers: NetworkHeaders,
    val body: Any? = null
)
