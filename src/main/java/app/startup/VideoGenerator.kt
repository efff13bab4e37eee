/*
 * Turns a file and a tool into a GenerateParams request in tool image-to-video mode and runs it
 * through the generation use case.
 */
package app.startup

import app.generation.GenerateVideoUseCase
import app.model.GenerateMode
import app.model.GenerateParams
import app.model.GenerateResult
import app.model.Tool
import java.io.File

internal class VideoGenerator(
    private val generateUseCase: GenerateVideoUseCase
) {
    /**
     * The videoFile argument goes in as inputImageFile, and the use case's Result is returned as
     * is.
     */
    suspend operator fun invoke(videoFile: File, tool: Tool): Result<GenerateResult> {
        // Prepare request
        val request = GenerateParams(
            inputImageFile = videoFile,
            generateMode = GenerateMode.TOOL_IMAGE_TO_VIDEO,
            tool = tool
        )

        // Execute generation
        return generateUseCase(request)
    }
}
