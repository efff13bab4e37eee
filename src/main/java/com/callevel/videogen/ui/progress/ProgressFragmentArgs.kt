/*
 * Holds the navigation arguments for the progress screen. fromBundle reads the required videoId
 * string from a fragment's argument Bundle and throws IllegalArgumentException when the key is
 * absent or holds null.
 */
package com.callevel.videogen.ui.progress

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProgressFragmentArgs(
    val videoId: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProgressFragmentArgs {
            bundle.setClassLoader(ProgressFragmentArgs::class.java.classLoader)
            // A present key holding null and a missing key each get their own message.
            if (bundle.containsKey("videoId")) {
                val videoId = bundle.getString("videoId")
                    ?: throw IllegalArgumentException("Argument \"videoId\" is marked as non-null but was passed a null value.")
                return ProgressFragmentArgs(videoId)
            }
            throw IllegalArgumentException("Required argument \"videoId\" is missing and does not have an android:defaultValue")
        }
    }
}
