/*
 * Reads and writes PredictStatusData, a wrapper whose single field getPredictStatus is handled by
 * PredictProgressAdapter through c_2.b. Reading loops while reader.K returns 0 and stops on any
 * other result. Writing passes the name to P and then delegates the value.
 */
package app.api.adapter

import L2.a_2
import L2.c_2
import L2.f_2
import P2.d_2
import P2.e_2
import app.api.model.PredictProgressData
import app.api.model.PredictStatusData

object GetPredictStatusAdapter: a_2<PredictStatusData> {
    val RESPONSE_NAMES = listOf("getPredictStatus")

    override fun a(reader: d_2, customScalarAdapters: f_2): PredictStatusData {
        var predictProgress: PredictProgressData? = null
        loop@ while (true) {
            when(reader.K(RESPONSE_NAMES)) {
                0 -> {
                    predictProgress  = c_2.b(PredictProgressAdapter).a(reader, customScalarAdapters)
                }
                else -> break@loop
            }
        }

        // If index 0 never appeared, predictProgress stays null and !! throws NullPointerException
        // instead of returning.
        return PredictStatusData(
            getPredictStatus = predictProgress!!
        )
    }

    override fun c(writer: e_2, customScalarAdapters: f_2, value: PredictStatusData) {
        writer.P("getPredictStatus")
        c_2.b(PredictProgressAdapter).c(writer, customScalarAdapters, value.getPredictStatus)
    }
}
