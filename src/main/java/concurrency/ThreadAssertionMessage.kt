/*
 * Message builders for thread assertions; each reads the current thread's name only when invoked,
 * naming the calling thread.
 */
package concurrency

val NOT_MAIN = { "Must not be called on a main thread, was called on ${Thread.currentThread().name}." }
val BLOCKING = {
    "Must be called on a blocking thread, was called on ${Thread.currentThread().name}."
}
val BACKGROUND = {
    "Must be called on a background thread, was called on ${Thread.currentThread().name}."
}
