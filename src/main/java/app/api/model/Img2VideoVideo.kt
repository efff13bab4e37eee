/*
 * Video reference from img2Video, carrying only its id string.
 */
package app.api.model

data class Img2VideoVideo(val id: String) {
    override fun toString(): String = "Video(id=$id)"
}
