/*
 * Outcome of a generation request: a status and an optional video id.
 */
package app.model

data class GenerateResult(
    /**
     * 结果状态
     */
    val status: ResultStatus,
    val videoId: String?
)
