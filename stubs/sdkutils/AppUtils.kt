// Stands in for the Facebook SDK's Utility.getAppName.
package sdkutils

import android.content.Context

object AppUtils {
    fun getAppLabel(context: Context): String = ""
}
