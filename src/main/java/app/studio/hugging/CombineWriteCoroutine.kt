package app.studio.hugging

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope

// Writes the combined image as a JPEG into the cache; this file is what the generation uploads.
internal class CombineWriteCoroutine(
    private val viewModel: HuggingViewModel,
    private val composite: Bitmap,
) : suspend (CoroutineScope) -> File {
    override suspend fun invoke(scope: CoroutineScope): File {
        val file = File(viewModel.appContext.cacheDir, "dual_input_cached_img")
        FileOutputStream(file).use {
            composite.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
        return file
    }
}
