/*
 * Answers whether the device runs API 35 or later, or a pre-release API 34 build whose codename
 * sorts at or after "VanillaIceCream" ignoring case.
 */
package app.version

import android.os.Build
import android.os.ext.SdkExtensions
import java.util.Locale

object SdkVersion {

    val isAtLeastVanillaIceCream: Boolean
        get() = if (Build.VERSION.SDK_INT>=35) {
            true
        }
        else if (Build.VERSION.SDK_INT>=34) {
            // A released ("REL") API 34 build returns false.
            Build.VERSION.CODENAME!="REL" && Build.VERSION.CODENAME.uppercase(Locale.ROOT).compareTo("VanillaIceCream".uppercase(Locale.ROOT))>=0
        }
        else {
            false
        }
    init {
        // On API 30 and above, queries four extension versions and discards the results.
        if (Build.VERSION.SDK_INT>=30) {
            SdkExtensions.getExtensionVersion(30)
        }
        if (Build.VERSION.SDK_INT>=30) {
            SdkExtensions.getExtensionVersion(31)
        }
        if (Build.VERSION.SDK_INT>=30) {
            SdkExtensions.getExtensionVersion(33)
        }
        if (Build.VERSION.SDK_INT>=30) {
            SdkExtensions.getExtensionVersion(1_000_000)
        }
    }
}
