/*
 * Holds one explore-page video with the same nine fields, in the same order, as the GetExplorePage
 * selection set, and only id is non-null. equals, hashCode and toString each walk all nine fields,
 * and toString uses the label GetExplorePage.
 */
package app.api.model

import app.api.type.AspectRatioEnum as AspectRatio
import app.api.type.MotionScore
import app.api.type.VideoStyle as Style

class VideoData(
    val id: String,
    val url: String?,
    val webmUrl: String?,
    val prompt: String?,
    val thumbnailUrl: String?,
    val motionScore: MotionScore?,
    val style: Style?,
    val aspectRatio: AspectRatio?,
    val gif: String?
) {
    /**
     * Compares fields in declaration order and returns false at the first mismatch. For the
     * nullable fields, null equals null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoData) return false
        if (id != other.id) return false
        if (url != other.url) return false
        if (webmUrl != other.webmUrl) return false
        if (prompt != other.prompt) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        if (motionScore != other.motionScore) return false
        if (style != other.style) return false
        if (aspectRatio != other.aspectRatio) return false
        if (gif != other.gif) return false
        return true
    }

    override fun hashCode(): Int {
        // Each step is 31 * result + field hash, and a null field adds 0. For example, with every
        // nullable field null the result is id.hashCode() multiplied by 31 eight times, wrapping
        // in Int.
        var result = id.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (webmUrl?.hashCode() ?: 0)
        result = 31 * result + (prompt?.hashCode() ?: 0)
        result = 31 * result + (thumbnailUrl?.hashCode() ?: 0)
        result = 31 * result + (motionScore?.hashCode() ?: 0)
        result = 31 * result + (style?.hashCode() ?: 0)
        result = 31 * result + (aspectRatio?.hashCode() ?: 0)
        result = 31 * result + (gif?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GetExplorePage(id=$id, url=$url, webmUrl=$webmUrl, prompt=$prompt, thumbnailUrl=$thumbnailUrl, motionScore=$motionScore, style=$style, aspectRatio=$aspectRatio, gif=$gif)"
    }
}
