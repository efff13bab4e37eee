/*
 * Video reference from toolPredict, carrying only its id string.
 */
package app.api.model

data class ToolPredictVideo(val id: String) {
    override fun toString(): String = "Video(id=$id)"
}
