// Stands in for the unidentified library use case whose suspend execute FetchContinuation resumes;
// it finishes at once.
package app.sync

import kotlin.coroutines.Continuation

class AuthenticateUseCase {
    fun execute(session: sessions.Session?, stream: streams.Stream?, continuation: Continuation<Any?>): Any? = Unit
}
