package analytics

import timber.log.Timber

fun logEvent(
    event: AnalyticsEvent,
) {
    useTools { logEvent(event) }
    Timber.tag("AnalyticManager").d("Logging event: ${event.description}")
}

fun useTools(block: AnalyticsTool.() -> Unit) {
    listOf(GoogleAnalytics, FacebookAnalytics).forEach(block)
}
