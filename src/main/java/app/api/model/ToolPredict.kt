/*
 * toolPredict result, with nullable status text and a nullable video reference.
 */
package app.api.model

data class ToolPredict(
    val status: String?,
    val video: ToolPredictVideo?
)
