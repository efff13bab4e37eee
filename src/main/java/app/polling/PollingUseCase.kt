package app.polling

import app.model.WorkProgress
import app.model.ResultStatus
import app.remote.RemoteDataSource
import app.startup.VideoStatusPoller
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Polls the generation status of a video until it has succeeded or failed.
class PollingUseCase(private val remoteSource: RemoteDataSource) : token.TokenRepository {

    operator fun invoke(videoId: String): Flow<WorkProgress> = flow {
        VideoStatusPoller(this@PollingUseCase, videoId).poll { emit(it) }
    }

    // A failed request reads as no status yet, so the poll goes on.
    override suspend fun fetchToken(key: String): WorkProgress =
        remoteSource.getGenerateStatus(key).getOrElse { WorkProgress(ResultStatus.NONE, 0, key) }
}
