package app.generation

import analytics.AnalyticsKt
import app.api.model.GenerateImageToVideoMutation
import app.api.model.GenerateTextToVideoMutation
import app.api.model.GenerateToolImageToVideoMutation
import app.api.type.AspectRatioEnum
import app.api.type.VideoQualityEnum
import app.api.type.VideoSecondsEnum
import app.model.GenerateMode
import app.model.GenerateParams
import app.model.GenerateResult
import app.preferences.UserSessionManager
import app.promptgen.PromptRepository
import app.startup.SaveValueJob
import app.startup.SyncEnableJob
import app.startup.UpdateUserMembershipUseCase
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Upload
import com.apollographql.apollo.api.toUpload
import okio.Path.Companion.toOkioPath
import java.io.File

// Starts a generation by mode (text: predict, image: img2Video, tool: toolPredict), keeps the new
// video as the one in progress and refreshes the membership, whose credits the job used.
class GenerateImageUseCase(
    val generateRepository: PromptRepository,
    val localDataSource: UserSessionManager,
    val updateMembershipUseCase: UpdateUserMembershipUseCase,
    val analyticManager: AnalyticsKt,
) {
    suspend operator fun invoke(request: GenerateParams): Result<GenerateResult> = runCatching {
        val aspectRatio = Optional.presentIfNotNull(request.outputRatio?.let { AspectRatioEnum.safeValueOf(it.apiEnumValue) })
        val resolution = Optional.presentIfNotNull(request.outputResolution?.let { VideoQualityEnum.safeValueOf(it.apiEnumValue) })
        val seconds = Optional.presentIfNotNull(request.duration?.let { VideoSecondsEnum.safeValueOf(it.apiEnumValue) })
        val result = when (request.generateMode) {
            GenerateMode.TEXT_TO_VIDEO -> generateRepository.predict(
                GenerateTextToVideoMutation(requireNotNull(request.prompt), aspectRatio, resolution, seconds)
            )
            GenerateMode.IMAGE_TO_VIDEO -> generateRepository.img2Video(
                GenerateImageToVideoMutation(
                    Optional.presentIfNotNull(request.prompt),
                    upload(requireNotNull(request.inputImageFile)),
                    aspectRatio,
                    resolution,
                    seconds
                )
            )
            else -> generateRepository.toolPredict(
                GenerateToolImageToVideoMutation(
                    Optional.presentIfNotNull(request.prompt),
                    upload(requireNotNull(request.inputImageFile)),
                    requireNotNull(request.tool).name
                )
            )
        }.getOrThrow()
        SaveValueJob(result.videoId, this)()
        SyncEnableJob(this)()
        result
    }

    private fun upload(file: File): Upload = file.toOkioPath().toUpload("image/jpeg")
}
