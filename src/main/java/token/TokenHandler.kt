package token

import app.model.BillingState

// Receives each state a poll reads.
fun interface TokenHandler {
    suspend fun handle(state: BillingState)
}
