package ui.media

import android.content.ContentValues
import android.media.MediaScannerConnection
import android.os.Environment
import android.provider.MediaStore
import java.io.File

// Copies a downloaded video into the shared Downloads collection (Android 10 and later).
fun BaseFragment<*>.cacheVideoAssetBlock(fileName: String, mimeType: String, file: File) {
    val resolver = requireContext().contentResolver
    val values = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
    }
    val uri = requireNotNull(resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values))
    requireNotNull(resolver.openOutputStream(uri)).use { output ->
        file.inputStream().use { it.copyTo(output) }
    }
}

// Copies a downloaded video into a public directory and lets the media scanner index it (before
// Android 10).
fun BaseFragment<*>.cacheVideoFileBlock(directory: String, fileName: String, mimeType: String, file: File) {
    val target = File(Environment.getExternalStoragePublicDirectory(directory), "$fileName.mp4")
    target.parentFile?.mkdirs()
    file.copyTo(target, overwrite = true)
    MediaScannerConnection.scanFile(requireContext(), arrayOf(target.path), arrayOf(mimeType), null)
}
