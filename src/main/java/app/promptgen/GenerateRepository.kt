package app.promptgen

import app.api.model.UserVideoItem
import app.api.model.VideoData
import app.model.WorkProgress
import app.model.OutputRatio
import app.model.ResultStatus
import app.model.Video
import app.remote.RemoteDataSource
import app.remote.toResultStatus
import java.io.File

// The videos: the explore page and the user's own videos, each kept from its last load.
class GenerateRepository(private val remoteSource: RemoteDataSource) {
    var cachedExploreVideos: List<Video> = emptyList()
        private set
    var cachedUserVideos: List<Video> = emptyList()
        private set

    // Prompts of the explore videos, for "Inspire me".
    val prompts: List<String>
        get() = cachedExploreVideos.map { it.prompt }.filter { it.isNotBlank() }

    // The explore page (GetExplorePage).
    suspend fun getExplorePage(): Result<List<Video>> =
        remoteSource.getExplorePage()
            .map { videos -> videos.map { it.toVideo() } }
            .onSuccess { cachedExploreVideos = it }

    // The user's videos (GetGeneratedVideos).
    suspend fun getUserVideos(): Result<List<Video>> =
        remoteSource.getGeneratedVideos()
            .map { videos -> videos.map { it.toVideo() } }
            .onSuccess { cachedUserVideos = it }

    suspend fun refreshUserVideos(): Result<List<Video>> = getUserVideos()

    // The generation state of one video (GetGenerateStatus).
    suspend fun getGenerateStatus(videoId: String): Result<WorkProgress> = remoteSource.getGenerateStatus(videoId)

    // Starts a generation (GenerateTextToVideo, GenerateImageToVideo, GenerateToolImageToVideo).
    suspend fun predict(prompt: String, aspectRatio: String?, resolution: String?, seconds: String?) =
        remoteSource.generateTextToVideo(prompt, aspectRatio, resolution, seconds)

    suspend fun img2Video(prompt: String?, image: File, aspectRatio: String?, resolution: String?, seconds: String?) =
        remoteSource.generateImageToVideo(prompt, image, aspectRatio, resolution, seconds)

    suspend fun toolPredict(prompt: String?, image: File, toolName: String) =
        remoteSource.generateToolImageToVideo(prompt, image, toolName)

    private fun VideoData.toVideo() = Video(
        id = id,
        url = url ?: "",
        prompt = prompt ?: "",
        thumbnail = thumbnailUrl ?: "",
        gif = gif,
        status = ResultStatus.SUCCEEDED,
        // The page gives only the ratio's API value; GenerateViewModel.selectVideo finds the config's ratio by it.
        aspectRatio = aspectRatio?.let { OutputRatio(0, 0, 0, 0, 0, "", "", it.rawValue, it.rawValue) },
        imageInput = null,
        isFlagged = false,
        isDeleted = false,
    )

    private fun UserVideoItem.toVideo() = Video(
        id = id,
        url = url ?: "",
        prompt = prompt ?: "",
        thumbnail = thumbnailUrl ?: "",
        gif = null,
        status = status.toResultStatus(),
        aspectRatio = null,
        imageInput = inputImageUrl,
        isFlagged = flagged,
        isDeleted = !isVisible,
    )
}
