// Stand-in for the Facebook SDK's Utility.buildUri and ServerProtocol.getDialogAuthority: an https URI from
// an authority, a path and query parameters, and the authority of web dialogs.
package sdk

import android.net.Uri
import android.os.Bundle

object UriUtils {
    @JvmStatic
    fun buildUri(authority: String, path: String, parameters: Bundle?): Uri {
        val builder = Uri.Builder().scheme("https").authority(authority).path(path)
        parameters?.keySet()?.forEach { key ->
            parameters.get(key)?.let { builder.appendQueryParameter(key, it.toString()) }
        }
        return builder.build()
    }

    @JvmStatic
    fun dialogAuthority(): String = "m.facebook.com"
}
