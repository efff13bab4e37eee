/*
 * Input for one generation request. Only generateMode and inputImageFile lack defaults, so callers
 * must pass both.
 */
package app.model

import java.io.File

data class GenerateParams(
    val prompt: String? = null,
    val inputImageFile: File?,
    val generateMode: GenerateMode,
    val tool: Tool? = null,
    val outputRatio: OutputRatio? = null,
    val duration: Duration? = null,
    val outputResolution: OutputResolution? = null
)
