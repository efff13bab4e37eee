/*
 * An upload either fails with its cause, is still processing, or succeeds with an output id.
 */
package app.generate

sealed interface UploadResult {
    data class Failure(val error: Throwable) : UploadResult

    data object Processing : UploadResult

    data class Success(val outputId: String) : UploadResult
}
