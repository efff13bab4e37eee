/*
 * Holds the progress and status fields that the GetGenerateStatus document selects, and compares
 * and hashes by both.
 */
package app.api.model

import app.api.type.VideoStatus

class PredictProgressData(
    val progress: Int,
    val status: VideoStatus
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PredictProgressData) return false
        if (progress != other.progress) return false
        if (status != other.status) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds progress, then status, with multiplier 31. For example, progress 40 gives 1240 +
        // status.hashCode().
        var result = progress.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "GetPredictStatus(progress=$progress, status=$status)"
    }
}
