/*
 * Holds one user video record with twelve fields, of which only id, flagged, isVisible and status
 * are non-null. equals compares every field, hashCode folds every field in the same order, and
 * toString prints them all under the label GetUserVideo.
 */
package app.api.model

import app.api.type.MotionScore
import app.api.type.VideoStyle as Style
import app.api.type.VideoModel
import app.api.type.VideoStatus

class UserVideoItem(
    val id: String,
    val flagged: Boolean,
    val isVisible: Boolean,
    val prompt: String?,
    val thumbnailUrl: String?,
    val title: String?,
    val url: String?,
    val status: VideoStatus,
    val inputImageUrl: String?,
    val style: Style?,
    val motionScore: MotionScore?,
    val model: VideoModel?
) {
    /**
     * Compares fields in declaration order and returns false at the first mismatch. Nullable
     * fields compare with ==, so two nulls are equal and null differs from any value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserVideoItem) return false
        if (id != other.id) return false
        if (flagged != other.flagged) return false
        if (isVisible != other.isVisible) return false
        if (prompt != other.prompt) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        if (title != other.title) return false
        if (url != other.url) return false
        if (status != other.status) return false
        if (inputImageUrl != other.inputImageUrl) return false
        if (style != other.style) return false
        if (motionScore != other.motionScore) return false
        if (model != other.model) return false
        return true
    }

    override fun hashCode(): Int {
        // Starts from id and folds each later field as 31 * result + hash, with null fields adding
        // 0. For example, the flagged step gives 31 * id.hashCode() + flagged.hashCode(). Int
        // arithmetic wraps on overflow.
        var result = id.hashCode()
        result = 31 * result + flagged.hashCode()
        result = 31 * result + isVisible.hashCode()
        result = 31 * result + (prompt?.hashCode() ?: 0)
        result = 31 * result + (thumbnailUrl?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + (inputImageUrl?.hashCode() ?: 0)
        result = 31 * result + (style?.hashCode() ?: 0)
        result = 31 * result + (motionScore?.hashCode() ?: 0)
        result = 31 * result + (model?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GetUserVideo(id=$id, flagged=$flagged, isVisible=$isVisible, prompt=$prompt, thumbnailUrl=$thumbnailUrl, title=$title, url=$url, status=$status, inputImageUrl=$inputImageUrl, style=$style, motionScore=$motionScore, model=$model)"
    }
}
