/*
 * Response data of GenerateToolImageToVideo, wrapping the non-null toolPredict result.
 */
package app.api.model

import com.apollographql.apollo.api.Mutation

data class ToolPredictData(val toolPredict: ToolPredict) : Mutation.Data {
    override fun toString(): String = "Data(toolPredict=$toolPredict)"
}
