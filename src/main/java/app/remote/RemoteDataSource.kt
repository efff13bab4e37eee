/*
 * Each public method builds one Apollo query or mutation, runs it through query or mutate, and
 * maps the typed data to the app's models. Results stay wrapped in Kotlin Result, so a failed
 * request reaches the caller as a failed Result. query and mutate pass each response to
 * requireData, whose thrown exceptions mapCatching turns into failures. Status strings become
 * ResultStatus by exact name match, and unknown values fall back to NONE.
 */
package app.remote

import app.api.model.DeleteVideoFromLibraryData
import app.api.model.DeleteVideoFromLibraryMutation
import app.api.model.FlagVideoData
import app.api.model.FlagVideoMutation
import app.api.model.GenerateImageToVideoMutation
import app.api.model.GenerateTextToVideoMutation
import app.api.model.GenerateToolImageToVideoMutation
import app.api.model.GetExplorePageData
import app.api.model.GetExplorePageQuery
import app.api.model.GetGenerateStatusQuery
import app.api.model.GetGeneratedVideosQuery
import app.api.model.GetUserProfileData
import app.api.model.GetUserProfileQuery
import app.api.model.Img2VideoData
import app.api.model.LoginData
import app.api.model.LoginMutation
import app.api.model.LoginResult
import app.api.model.PredictData
import app.api.model.PredictStatusData
import app.api.model.PromoCode
import app.api.model.ToolPredictData
import app.api.model.UsePromoData
import app.api.model.UsePromoMutation
import app.api.model.UserLoginData
import app.api.model.UserLoginMutation
import app.api.model.UserProfile
import app.api.model.UserVideoItem
import app.api.model.UserVideosData
import app.api.model.VideoData
import app.api.type.AspectRatioEnum
import app.api.type.VideoQualityEnum
import app.api.type.VideoSecondsEnum
import app.api.type.VideoStatus
import app.data.remote.RemoteClient
import app.model.WorkProgress
import app.model.GenerateResult
import app.model.ResultStatus
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.toUpload
import java.io.File

// Issues the app's GraphQL operations. A response with errors fails with an ApiException that carries the
// error's extensions.code; no response at all fails with Apollo's exception.
class RemoteDataSource(private val remoteClient: RemoteClient) {

    /**
     * Unwraps the explore page's video list; a failed request passes through unchanged.
     */
    suspend fun getExplorePage(): Result<List<VideoData>> =
        query<GetExplorePageData>(GetExplorePageQuery()).map { it.getExplorePage }

    /**
     * Only status and progress come from the response; the videoId argument is copied into the
     * result. For example, status RUNNING with progress 40 gives WorkProgress(RUNNING, 40,
     * videoId).
     */
    suspend fun getGenerateStatus(videoId: String): Result<WorkProgress> =
        query<PredictStatusData>(GetGenerateStatusQuery(videoId)).map {
            WorkProgress(it.getPredictStatus.status.toResultStatus(), it.getPredictStatus.progress, videoId)
        }

    suspend fun getGeneratedVideos(): Result<List<UserVideoItem>> =
        query<UserVideosData>(GetGeneratedVideosQuery()).map { it.getUserVideos }

    suspend fun getUserProfile(): Result<UserProfile> =
        query<GetUserProfileData>(GetUserProfileQuery()).map { it.getUserProfile }

    /**
     * mapCatching turns a null login field into a failed Result with UNKNOWN and no raw code,
     * instead of throwing.
     */
    suspend fun login(email: String, password: String): Result<LoginResult> =
        mutate<LoginData>(LoginMutation(email, Optional.Present(password))).mapCatching {
            it.login ?: throw ApiException("Login failed", ErrorCode.UNKNOWN, null)
        }

    /**
     * A null fcmId is left out of the request as an absent argument, and only the token is
     * returned.
     */
    suspend fun userLogin(rcUserId: String, fcmId: String?): Result<String> =
        mutate<UserLoginData>(UserLoginMutation(rcUserId, Optional.presentIfNotNull(fcmId))).map { it.userLogin.token }

    /**
     * rcUserId is always wrapped in Present, so a null value is sent as an explicit null rather
     * than left out.
     */
    suspend fun usePromo(code: String, rcUserId: String?): Result<PromoCode> =
        mutate<UsePromoData>(UsePromoMutation(code, Optional.Present(rcUserId))).map { it.usePromo }

    suspend fun flagVideo(videoId: String): Result<Boolean> =
        mutate<FlagVideoData>(FlagVideoMutation(videoId)).map { it.flagVideo.flagged }

    /**
     * Succeeds with true when the backend reports the video as no longer visible.
     */
    suspend fun deleteVideoFromLibrary(videoId: String): Result<Boolean> =
        mutate<DeleteVideoFromLibraryData>(DeleteVideoFromLibraryMutation(videoId)).map { !it.deleteVideoFromLibrary.isVisible }

    // The enum arguments are the api_enum_value strings of the generate config; null leaves them out.
    suspend fun generateTextToVideo(
        prompt: String,
        aspectRatio: String?,
        resolution: String?,
        seconds: String?,
    ): Result<GenerateResult> =
        mutate<PredictData>(
            GenerateTextToVideoMutation(
                prompt = prompt,
                aspectRatio = Optional.presentIfNotNull(aspectRatio?.let(AspectRatioEnum::safeValueOf)),
                resolution = Optional.presentIfNotNull(resolution?.let(VideoQualityEnum::safeValueOf)),
                seconds = Optional.presentIfNotNull(seconds?.let(VideoSecondsEnum::safeValueOf)),
            )
        ).map { generateResult(it.predict.status, it.predict.video?.id) }

    /**
     * A null prompt is left out of the request. The image is uploaded with a content type that
     * imageContentType picks from its file extension.
     */
    suspend fun generateImageToVideo(
        prompt: String?,
        image: File,
        aspectRatio: String?,
        resolution: String?,
        seconds: String?,
    ): Result<GenerateResult> =
        mutate<Img2VideoData>(
            GenerateImageToVideoMutation(
                prompt = Optional.presentIfNotNull(prompt),
                image = image.toUpload(imageContentType(image)),
                aspectRatio = Optional.presentIfNotNull(aspectRatio?.let(AspectRatioEnum::safeValueOf)),
                resolution = Optional.presentIfNotNull(resolution?.let(VideoQualityEnum::safeValueOf)),
                seconds = Optional.presentIfNotNull(seconds?.let(VideoSecondsEnum::safeValueOf)),
            )
        ).map { generateResult(it.img2Video.status, it.img2Video.video?.id) }

    /**
     * Uses the same upload as generateImageToVideo, but sends a tool name in place of the ratio,
     * resolution and duration options.
     */
    suspend fun generateToolImageToVideo(prompt: String?, image: File, toolName: String): Result<GenerateResult> =
        mutate<ToolPredictData>(
            GenerateToolImageToVideoMutation(
                prompt = Optional.presentIfNotNull(prompt),
                image = image.toUpload(imageContentType(image)),
                toolName = toolName,
            )
        ).map { generateResult(it.toolPredict.status, it.toolPredict.video?.id) }

    /**
     * The cast to D is unchecked, so the caller's type argument must be the operation's own data
     * type.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <D : Operation.Data> query(query: com.apollographql.apollo.api.Query<*>): Result<D> =
        remoteClient.graphQlRepository.executeQuery(query).mapCatching { it.requireData() as D }

    @Suppress("UNCHECKED_CAST")
    private suspend fun <D : Operation.Data> mutate(mutation: com.apollographql.apollo.api.Mutation<*>): Result<D> =
        remoteClient.graphQlRepository.executeMutation(mutation).mapCatching { it.requireData() as D }

    /**
     * Checks in this order: the first GraphQL error, then a transport exception, then missing
     * data. The first of these found is thrown.
     */
    private fun ApolloResponse<*>.requireData(): Operation.Data {
        val error = errors?.firstOrNull()
        if (error != null) {
            // A missing or non-string code becomes null and matches no entry. For example,
            // "MODERATION_VIOLATION" maps to its entry, while any other string maps to UNKNOWN and
            // its raw code is kept alongside.
            val code = error.extensions?.get("code") as? String
            throw ApiException(error.message, ErrorCode.entries.find { it.name == code } ?: ErrorCode.UNKNOWN, code)
        }
        // Reached only when there are no GraphQL errors, so a response that has both reports the
        // GraphQL error.
        exception?.let { throw it }
        return data ?: throw ApiException("The response has no data", ErrorCode.UNKNOWN, null)
    }

    /**
     * Matches the status by exact enum name: "SUCCEEDED" maps to SUCCEEDED, while "succeeded",
     * null or an unknown string map to NONE.
     */
    private fun generateResult(status: String?, videoId: String?) =
        GenerateResult(ResultStatus.entries.find { it.name == status } ?: ResultStatus.NONE, videoId)

    /**
     * The extension is matched case-insensitively, so "photo.PNG" is sent as image/png. Any other
     * extension, or none at all, is sent as image/jpeg.
     */
    private fun imageContentType(image: File) = when (image.extension.lowercase()) {
        "png" -> "image/png"
        "webp" -> "image/webp"
        else -> "image/jpeg"
    }
}

/**
 * Matches the Apollo enum's raw value against ResultStatus names; a value with no matching entry
 * gives NONE.
 */
fun VideoStatus.toResultStatus(): ResultStatus = ResultStatus.entries.find { it.name == rawValue } ?: ResultStatus.NONE
