package app.version

import android.os.Build
import java.util.Locale

object SdkVersion {

    val isAtLeastVanillaIceCream: Boolean
        get() = if (Build.VERSION.SDK_INT>=35) {
            true
        }
        else if (Build.VERSION.SDK_INT>=34) {
            Build.VERSION.CODENAME!="REL" && Build.VERSION.CODENAME.uppercase(Locale.ROOT).compareTo("VanillaIceCream".uppercase(Locale.ROOT))>=0
        }
        else {
            false
        }
    init {
        if (Build.VERSION.SDK_INT>=30) {
            N.a_2.b(30)
        }
        if (Build.VERSION.SDK_INT>=30) {
            N.a_2.b(31)
        }
        if (Build.VERSION.SDK_INT>=30) {
            N.a_2.b(33)
        }
        if (Build.VERSION.SDK_INT>=30) {
            N.a_2.b(1_000_000)
        }
    }
}
