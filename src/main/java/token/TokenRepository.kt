package token

import app.model.Progress

// Where a poll reads the current state of the job with the given key.
interface TokenRepository {
    suspend fun fetchToken(key: String): Progress
}
