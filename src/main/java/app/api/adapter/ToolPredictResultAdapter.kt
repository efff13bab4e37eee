/*
 * Reads and writes ToolPredict, which holds a status string and a video. Index 0 of RESPONSE_NAMES
 * goes through c_2.f. Index 1 goes through ToolPredictVideoAdapter, wrapped first by c_2.b and
 * then by c_2.a. Writing emits status and then video, using the same adapters.
 */
package app.api.adapter

import L2.a_2
import L2.c_2
import L2.f_2
import P2.d_2
import P2.e_2
import app.api.model.ToolPredict
import app.api.model.ToolPredictVideo

object ToolPredictResultAdapter: a_2<ToolPredict> {
    val RESPONSE_NAMES = listOf("status", "video")

    override fun a(reader: d_2, customScalarAdapters: f_2): ToolPredict {
        var status: String? = null
        var video: ToolPredictVideo? = null
        loop@ while (true) {
            // Any result from K outside 0..1 ends the loop, and a repeated index keeps its last
            // value.
            when(reader.K(RESPONSE_NAMES)) {
                0 -> {
                    status  = c_2.f.a(reader, customScalarAdapters)
                }
                1 -> {
                    video  = c_2.a(c_2.b(ToolPredictVideoAdapter)).a(reader, customScalarAdapters)
                }
                else -> break@loop
            }
        }

        // Neither field uses !!, so a stream without status or video still produces a ToolPredict
        // with null in those places.
        return ToolPredict(
            status = status,
            video = video
        )
    }

    override fun c(writer: e_2, customScalarAdapters: f_2, value: ToolPredict) {
        writer.P("status")
        c_2.f.c(writer, customScalarAdapters, value.status)
        writer.P("video")
        c_2.a(c_2.b(ToolPredictVideoAdapter)).c(writer, customScalarAdapters, value.video)
    }
}
