// Stand-in for Media3's Log under an invented name: error is Log.e; hands on to it.
package util

import androidx.media3.common.util.Log

object PlayerLog {
    @JvmStatic
    fun error(tag: String, message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }
}
