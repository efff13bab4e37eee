package common

// Stands in for a library callback that is told when an operation stops.
interface CompletionCallback {
    fun onStop()
}
