package token

import app.model.WorkProgress

// Receives each state a poll reads.
fun interface TokenHandler {
    suspend fun handle(state: WorkProgress)
}
