package app.startup

import app.model.ResultStatus
import kotlinx.coroutines.delay
import token.TokenHandler
import token.TokenRepository

class MembershipPoller(
    private val repository: TokenRepository,
    private val key: String,
) {
    suspend fun poll(scope: TokenHandler) {
        while (true) {
            val result = repository.fetchToken(key)
            val shouldRetry = result.status == ResultStatus.SUCCEEDED
                    || result.status == ResultStatus.FAILED
            scope.handle(result)
            delay(5000)
            if (shouldRetry) break
        }
    }
}
