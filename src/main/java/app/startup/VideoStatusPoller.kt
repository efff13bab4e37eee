/*
 * Fetches the token under key every five seconds and hands each result to the handler, stopping
 * after the five-second wait that follows a SUCCEEDED or FAILED result.
 */
package app.startup

import app.model.ResultStatus
import kotlinx.coroutines.delay
import token.TokenHandler
import token.TokenRepository

class VideoStatusPoller(
    private val repository: TokenRepository,
    private val key: String,
) {
    suspend fun poll(handler: TokenHandler) {
        while (true) {
            val result = repository.fetchToken(key)
            val isFinished = result.status == ResultStatus.SUCCEEDED
                    || result.status == ResultStatus.FAILED
            handler.handle(result)
            delay(5000)
            if (isFinished) break
        }
    }
}
