/*
 * Reads the result screen's navigation arguments from a Bundle, requiring a non-null videoId and
 * an isExplore flag; fromBundle throws IllegalArgumentException for any missing or null required
 * value.
 */
package app.result

import android.os.Bundle
import androidx.navigation.NavArgs

data class ResultFragmentArgs(
    val videoId: String,
    val isExplore: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): app.result.ResultFragmentArgs {
            val videoId: String
            bundle.setClassLoader(app.result.ResultFragmentArgs::class.java.classLoader)
            // videoId is checked first, so a bundle missing both arguments reports videoId.
            if (bundle.containsKey("videoId")) {
                videoId = bundle.getString("videoId")
                    ?: throw IllegalArgumentException("Argument \"videoId\" is marked as non-null but was passed a null value.")
                // Presence is checked because getBoolean returns false for an absent key, which
                // would hide a missing argument.
                if (bundle.containsKey("isExplore")) {
                    val isExplore = bundle.getBoolean("isExplore")
                    return app.result.ResultFragmentArgs(videoId, isExplore)
                }
                throw IllegalArgumentException("Required argument \"isExplore\" is missing and does not have an android:defaultValue")
            }
            throw IllegalArgumentException("Required argument \"videoId\" is missing and does not have an android:defaultValue")
        }
    }
}
