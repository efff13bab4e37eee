package app.startup

internal class FetchRemoteConfigJob(
    private val appStartup: SessionInitializer
) {
    suspend operator fun invoke() {
        appStartup.videoCache.prefetch()
    }
}
