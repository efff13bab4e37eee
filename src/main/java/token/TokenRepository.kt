package token

import app.model.WorkProgress

// Where a poll reads the current state of the job with the given key.
interface TokenRepository {
    suspend fun fetchToken(key: String): WorkProgress
}
