/*
 * Reads and writes ToolPredictData, whose single toolPredict field is decoded and encoded by
 * ToolPredictResultAdapter through c_2.b. The read loop handles only index 0 from reader.K and
 * breaks on anything else.
 */
package app.api.adapter

import L2.a_2
import L2.c_2
import L2.f_2
import P2.d_2
import P2.e_2
import app.api.model.ToolPredict
import app.api.model.ToolPredictData

object ToolPredictAdapter: a_2<ToolPredictData> {
    val RESPONSE_NAMES = listOf("toolPredict")

    override fun a(reader: d_2, customScalarAdapters: f_2): ToolPredictData {
        var toolPredict: ToolPredict? = null
        loop@ while (true) {
            when(reader.K(RESPONSE_NAMES)) {
                0 -> {
                    toolPredict  = c_2.b(ToolPredictResultAdapter).a(reader, customScalarAdapters)
                }
                else -> break@loop
            }
        }

        // toolPredict stays null if index 0 was never seen, and then !! throws
        // NullPointerException.
        return ToolPredictData(
            toolPredict = toolPredict!!
        )
    }

    override fun c(writer: e_2, customScalarAdapters: f_2, value: ToolPredictData) {
        writer.P("toolPredict")
        c_2.b(ToolPredictResultAdapter).c(writer, customScalarAdapters, value.toolPredict)
    }
}
