// Stand-in for Coil's Extras lookup on a request: the request's value for a key, else its defaults' value,
// else the key's default.
package extras

import imaging.LoadRequest
import imaging.RequestKeys

object ExtrasReader {
    @JvmStatic
    fun read(request: LoadRequest, key: RequestKeys.Key): Any? =
        request.extras.map[key] ?: request.defaults.extras.map[key] ?: key.default
}
