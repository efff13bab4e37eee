/*
 * Carries a status, a progress number and a video id, with value equality and hashing over all
 * three fields. The text form is labeled Progress rather than the class name, so that label is
 * what appears in logs.
 */
package app.model

class WorkProgress(
    val status: ResultStatus,
    val progress: Int,
    val videoId: String
)  {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WorkProgress) return false

        if (status != other.status) return false
        if (progress != other.progress) return false
        if (videoId != other.videoId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + progress
        result = 31 * result + videoId.hashCode()
        return result
    }

    override fun toString(): String {
        return "Progress(status=$status, progress=$progress, videoId=$videoId)"
    }
}
