/*
 * Runs one generation: it scales the chosen input to the output ratio's size off the main thread,
 * caches it as a JPEG, sends that file with the tool to the generator, emits the mapped outcome,
 * then marks the state loaded.
 */
package app.generate2

import android.graphics.Bitmap
import android.graphics.Canvas
import app.generate.GenerateResult
import app.generate.ModerationViolationError
import app.generate.GenerateOutcome
import app.base.LoadState
import app.remote.ApiException
import app.remote.ErrorCode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bumptech.glide.Glide
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun GenerateViewModel.generate() {
    // Both inputUri and outputRatio must be set before this runs; a null throws here.
    val uri = inputUri!!
    val outputRatio = this.outputRatio!!
    val file = withContext(Dispatchers.IO) {
        // Loads the input at the requested size and caches it as a JPEG file.
        try {
            val source = Glide.with(applicationContext).asBitmap()
                .override(outputRatio.width, outputRatio.height)
                .load(uri)
                .submit()
                .get()
            val bitmap = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
            Canvas(bitmap).drawBitmap(source, 0.0f, 0.0f, null)
            val cached = File(applicationContext.cacheDir, "dual_input_cached_img")
            // Every run reuses this fixed name, so the previous file is removed before writing.
            cached.delete()
            FileOutputStream(cached).use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }
            cached
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            // The exception itself becomes the block's value, telling the next step that loading
            // failed.
            e
        }
    }
    // An input that can't be loaded or cached fails the generation like a failed request.
    val result = if (file is File) generateUseCase(file, tool) else Result.failure(file as Exception)
    val outcome: GenerateOutcome = result.fold(
        onSuccess = { GenerateResult(it.videoId) },
        onFailure = { error ->
            if (error is ApiException && error.code == ErrorCode.MODERATION_VIOLATION) {
                ModerationViolationError(error)
            } else {
                GenerateResult(false, error, null)
            }
        }
    )
    events.emit(outcome)
    // State moves to Success after the event is emitted, whatever the outcome was.
    uiState.update {
        it.copy(state = LoadState.Success)
    }
}
