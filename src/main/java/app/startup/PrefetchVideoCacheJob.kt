/*
 * Invoking the job asks the startup initializer's video cache to prefetch.
 */
package app.startup

internal class PrefetchVideoCacheJob(
    private val appStartup: SessionInitializer
) {
    suspend operator fun invoke() {
        appStartup.videoCache.prefetch()
    }
}
