package token

import app.model.Progress

// Receives each state a poll reads.
fun interface TokenHandler {
    suspend fun handle(state: Progress)
}
