/*
 * Holds header values per name and reads Content-Type under its lowercased key.
 */
package app.network

data class NetworkHeaders(val data: Map<String, List<String>>) {
    fun getContentType() = data["Content-Type".lowercase()]?.firstOrNull()

    companion object {
        val EMPTY = NetworkHeaders(mapOf())
    }
}
