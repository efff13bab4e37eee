// Stands in for OkHttp's TaskRunner under its obfuscated name: the shared default instance.
package concurrency

class TaskScheduler {
    companion object {
        @JvmField
        val DEFAULT = TaskScheduler()
    }
}
