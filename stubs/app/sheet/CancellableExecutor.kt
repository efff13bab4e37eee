// Stand-in for an unidentified cancellable task that ViewClickDispatcher kind 9 cancels; no caller
// builds that kind.
package app.sheet

interface CancellableExecutor {
    fun cancel()
}
