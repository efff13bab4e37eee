/*
 * fromBundle rebuilds the legal page's arguments from a fragment's argument Bundle. It requires a
 * non-null url string and throws IllegalArgumentException otherwise.
 */
package settingsscreen

import android.os.Bundle
import androidx.navigation.NavArgs

// The legal page's arguments: the page to show.
data class LegalFragmentArgs(
    val url: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LegalFragmentArgs {
            bundle.setClassLoader(LegalFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("url")) {
                val url = bundle.getString("url")
                    ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                return LegalFragmentArgs(url)
            }
            // Reached only when the key is absent; a present null was rejected above.
            throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
        }
    }
}
