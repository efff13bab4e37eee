/*
 * Wraps the getPredictStatus result as a graphql.Data object. Equality, hashing and toString all
 * defer to that single PredictProgressData value.
 */
package app.api.model

import graphql.Data

class PredictStatusData(
    val getPredictStatus: PredictProgressData
) : Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PredictStatusData) return false
        if (getPredictStatus != other.getPredictStatus) return false
        return true
    }

    override fun hashCode(): Int {
        return getPredictStatus.hashCode()
    }

    override fun toString(): String {
        return "Data(getPredictStatus=$getPredictStatus)"
    }
}
