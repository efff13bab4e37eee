/*
 * Maps a two-field object, progress and status, to PredictProgressData and back. reader.K's result
 * selects a field by its position in RESPONSE_NAMES. Index 0 reads progress through c_2.b. Index 1
 * takes a raw string from reader.l and matches it against VideoStatus.rawValue. Writing emits
 * progress and then status, with status passed to writer.B as its rawValue.
 */
package app.api.adapter

import L2.a_2
import L2.c_2
import L2.f_2
import P2.d_2
import P2.e_2
import app.api.model.PredictProgressData
import app.api.type.VideoStatus

object PredictProgressAdapter: a_2<PredictProgressData> {
    val RESPONSE_NAMES = listOf("progress", "status")

    override fun a(reader: d_2, customScalarAdapters: f_2): PredictProgressData {
        var progress: Int? = null
        var status: VideoStatus? = null
        loop@ while (true) {
            // Fields can come in either order because the branch is chosen by index. For example,
            // results 1, 0 and then 5 set status, then progress, and then stop.
            when(reader.K(RESPONSE_NAMES)) {
                0 -> {
                    progress  = c_2.b.a(reader, customScalarAdapters)
                }
                1 -> {
                    // reader.l() must not return null here, or !! throws.
                    val rawValue = reader.l()!!
                    // A string that no VideoStatus constant carries becomes UNKNOWN__ rather than
                    // failing.
                    status = VideoStatus.values().find { it.rawValue == rawValue } ?: VideoStatus.UNKNOWN__
                }
                else -> break@loop
            }
        }

        // Both fields are required. If either index never came up, !! throws NullPointerException.
        return PredictProgressData(
            progress = progress!!,
            status = status!!
        )
    }

    override fun c(writer: e_2, customScalarAdapters: f_2, value: PredictProgressData) {
        writer.P("progress")
        c_2.b.c(writer, customScalarAdapters, value.progress)
        writer.P("status")
        value.status.rawValue.let(writer::B)
    }
}
