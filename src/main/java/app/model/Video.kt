/*
 * Holds one generated video's URLs, prompt, status, ratio and flags.
 */
package app.model

data class Video(
    val id: String,
    val url: String,
    val prompt: String,
    val thumbnail: String,
    val gif: String?,
    val status: ResultStatus,
    val aspectRatio: OutputRatio?,
    val imageInput: String?,
    val isFlagged: Boolean,
    val isDeleted: Boolean
) {
    /**
     * Set once at construction, so both null and blank input count as having no image.
     */
    val hasImageInput = !imageInput.isNullOrBlank()
    val mediaType = MediaType.VIDEO

}
