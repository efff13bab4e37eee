/*
 * Builds and starts coroutines from plain two-argument function values.
 * createCoroutineUnintercepted picks a coroutine object from the completion's context. intercepted
 * wraps a ContinuationImpl in a dispatcher-backed continuation once and caches it. startCoroutine
 * calls the function directly with a start wrapper as its continuation.
 */
package app.coroutines

import coroutinebase.ContinuationImpl
import coroutinebase.SuspendLambda2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineDispatcher
import dispatchimpl.DispatchedContinuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

fun Function2<Any?, Continuation<Any?>, Any?>.createCoroutineUnintercepted(receiver: Continuation<Any?>, completion: Continuation<Any?>): Continuation<Any?> {
    // A SuspendLambda2 builds its own coroutine through create. Other function values are wrapped,
    // and an empty context takes the restricted form, which stores no context of its own.
    return if (this is SuspendLambda2) {
        this.create(completion, receiver)
    } else {
        val context = completion.context
        if (context === EmptyCoroutineContext) {
            RestrictedCoroutine(completion, receiver, this)
        } else {
            ContextCoroutine(completion, context, this, receiver)
        }
    }
}

fun Continuation<Any?>.intercepted(): Continuation<Any?> {
    return if (this is ContinuationImpl) {
        // The wrapper is cached on the continuation, so repeated calls return the same object
        // instead of building a new DispatchedContinuation.
        var interceptedContinuation = this.cachedIntercepted
        if (interceptedContinuation == null) {
            val context = this.context
            val interceptor = context[ContinuationInterceptor]
            interceptedContinuation = if (interceptor != null) {
                DispatchedContinuation(interceptor as CoroutineDispatcher, this)
            } else {
                // With no interceptor in the context, the continuation serves as its own
                // intercepted form, and that result is cached as well.
                this
            }
            this.cachedIntercepted = interceptedContinuation
        }
        interceptedContinuation
    } else {
        this
    }
}

fun Function2<Any?, Continuation<Any?>, Any?>.startCoroutine(receiver: Any?, completion: Continuation<Any?>): Any? {
    val context = completion.context
    val coroutine = if (context === EmptyCoroutineContext) {
        RestrictedStartCoroutine(completion)
    } else {
        ContextStartCoroutine(completion, context)
    }
    return (this as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, coroutine)
}
