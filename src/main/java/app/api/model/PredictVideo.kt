/*
 * Video reference from predict, carrying only its id string.
 */
package app.api.model

data class PredictVideo(val id: String) {
    override fun toString(): String = "Video(id=$id)"
}
