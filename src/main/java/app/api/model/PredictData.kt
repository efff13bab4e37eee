/*
 * Response data of GenerateTextToVideo, wrapping the non-null predict result.
 */
package app.api.model

import com.apollographql.apollo.api.Mutation

data class PredictData(val predict: Predict) : Mutation.Data {
    override fun toString(): String = "Data(predict=$predict)"
}
