/*
 * The whole request runs inside runCatching. So a missing required field, a repository failure or
 * an error in either follow-up job all come back as a failed Result instead of throwing.
 */
package app.generation

import analytics.AnalyticManager
import app.model.GenerateMode
import app.model.GenerateParams
import app.model.GenerateResult
import app.preferences.UserSessionManager
import app.promptgen.GenerateRepository
import app.startup.SaveValueJob
import app.startup.SyncEnableJob
import app.startup.UpdateUserMembershipUseCase

// Starts a generation by mode (text: predict, image: img2Video, tool: toolPredict), keeps the new
// video as the one in progress and refreshes the membership, whose credits the job used.
class GenerateVideoUseCase(
    val generateRepository: GenerateRepository,
    val localDataSource: UserSessionManager,
    val updateMembershipUseCase: UpdateUserMembershipUseCase,
    val analyticManager: AnalyticManager,
) {
    suspend operator fun invoke(request: GenerateParams): Result<GenerateResult> = runCatching {
        // Each optional setting becomes its API value, or stays null when the request leaves it
        // unset.
        val aspectRatio = request.outputRatio?.apiEnumValue
        val resolution = request.outputResolution?.apiEnumValue
        val seconds = request.duration?.apiEnumValue
        // Text mode needs a prompt. Image mode needs an image, and its prompt may be null. Every
        // other mode needs both an image and a tool. When a required value is missing,
        // requireNotNull throws IllegalArgumentException, which runCatching turns into a failure.
        val result = when (request.generateMode) {
            GenerateMode.TEXT_TO_VIDEO ->
                generateRepository.predict(requireNotNull(request.prompt), aspectRatio, resolution, seconds)
            GenerateMode.IMAGE_TO_VIDEO ->
                generateRepository.img2Video(request.prompt, requireNotNull(request.inputImageFile), aspectRatio, resolution, seconds)
            else ->
                generateRepository.toolPredict(request.prompt, requireNotNull(request.inputImageFile), requireNotNull(request.tool).name)
        }.getOrThrow()
        // These jobs run only after the repository call has succeeded, because getOrThrow rethrows
        // its failure first. They run in this order, and if either one fails, the result is
        // dropped.
        SaveValueJob(result.videoId, this)()
        SyncEnableJob(this)()
        result
    }
}
