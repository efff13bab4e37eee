/*
 * Fans analytics calls out to a fixed list of two tools: each event and each user id reach both
 * tools in list order, and each event's description is logged through Timber after the tools have
 * it.
 */
package analytics

import timber.log.Timber

class AnalyticManager {
fun logEvent(
    event: AnalyticsEvent,
) {
    useTools { logEvent(event) }
    Timber.tag("AnalyticManager").d("Logging event: ${event.description}")
}

fun useTools(block: AnalyticsTool.() -> Unit) {
    listOf(GoogleAnalytics, FacebookAnalytics).forEach(block)
}

fun forEachTool(block: AnalyticsTool.() -> Unit) = useTools(block)

fun identifyAndTrackGenAiMetadata(userId: String, identityState: String?) {
    useTools { setUserId(userId) }
}
}
