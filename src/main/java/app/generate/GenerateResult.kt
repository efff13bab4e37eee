/*
 * Generation outcome; the one-argument constructor records a success with no error.
 */
package app.generate

data class GenerateResult(
    val isSucceeded: Boolean,
    val error: Throwable?,
    val videoId: String?
) : GenerateOutcome {
    constructor(videoId: String?) : this(isSucceeded = true, error = null, videoId = videoId)
}
