// Stand-in for the Facebook SDK's instrument data (a crash report that it stores to send later);
// nothing is stored here.
package app.model

import app.report.ReportType

class PlaybackInfo private constructor(val error: Throwable?, val type: ReportType) {
    fun save() {
    }

    fun isValid(): Boolean = false

    companion object {
        fun build(e: Throwable?, type: ReportType) = PlaybackInfo(e, type)

        fun create(e: Throwable?, type: ReportType) = PlaybackInfo(e, type)
    }
}
