// Stand-in for the Play-services measurement uploader: it receives the response to an upload.
package analytics

import java.io.IOException

interface Uploader {
    fun onResponse(method: String?, responseCode: Int, t: IOException?, body: ByteArray?, headers: Map<*, *>?)
}
