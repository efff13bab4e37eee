/*
 * Holds the user's input for one image-to-video request; both fields may be null.
 */
package app.img2vid

import android.net.Uri

data class AssistedImg2VidUiData(
    val prompt: String?,
    val imageUri: Uri?,
)
