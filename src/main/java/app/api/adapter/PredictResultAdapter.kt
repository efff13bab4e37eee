/*
 * Reads and writes a Predict holding an optional video reference and an optional status string.
 * The video object goes through VideoRefAdapter, and c writes video before status, the same order
 * as RESPONSE_NAMES.
 */
package app.api.adapter

import L2.a_2
import L2.c_2
import L2.f_2
import P2.d_2
import P2.e_2
import app.api.model.Predict
import app.api.model.PredictVideo

internal object PredictResultAdapter : a_2<Predict> {
    val RESPONSE_NAMES =
        listOf(
            "video",
            "status",
        )

    override fun a(reader: d_2, customScalarAdapters: f_2): Predict {
        var video: PredictVideo? = null
        var status: String? = null

        loop@ while (true) {
            when (reader.K(RESPONSE_NAMES)) {
                // The list index decides the case: "video" is 0 and "status" is 1, so reordering
                // RESPONSE_NAMES needs the same change here.
                0 -> video = c_2.a(c_2.b(VideoRefAdapter)).a(reader, customScalarAdapters)
                1 -> status = c_2.f.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // No !! is applied, so either field stays null when its key is absent or the loop ends
        // before it.
        return Predict(
            video = video,
            status = status,
        )
    }

    override fun c(writer: e_2, customScalarAdapters: f_2, value: Predict) {
        writer.P("video")
        c_2.a(c_2.b(VideoRefAdapter)).c(writer, customScalarAdapters, value.video)
        writer.P("status")
        c_2.f.c(writer, customScalarAdapters, value.status)
    }
}
