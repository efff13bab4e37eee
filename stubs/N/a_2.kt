// Stands in for androidx.core's SdkExtensions helper under its obfuscated name: b is
// getExtensionVersion.
package N

import android.os.ext.SdkExtensions

object a_2 {
    @JvmStatic
    fun b(extension: Int): Int = SdkExtensions.getExtensionVersion(extension)
}
