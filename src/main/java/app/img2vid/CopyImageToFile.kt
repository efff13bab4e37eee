package app.img2vid

import android.content.Context
import android.net.Uri
import java.io.File

// The picked image is uploaded as a file, so its content is copied into the cache first.
internal fun copyImageToFile(context: Context, uri: Uri): File =
    File(context.cacheDir, "img2vid_input_image").also { file ->
        context.contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
    }
