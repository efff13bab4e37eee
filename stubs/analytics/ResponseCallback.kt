// Stand-in for the Play-services measurement network callback: the outcome of an upload request.
package analytics

import java.io.IOException

interface ResponseCallback {
    fun onFailure(method: String?, responseCode: Int, t: IOException?, body: ByteArray?, headers: Map<*, *>?)
}
