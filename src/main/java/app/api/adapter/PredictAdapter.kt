/*
 * Maps the predict response key to PredictData and back, delegating the nested object to
 * PredictResultAdapter in both directions. The read loop fills the field on index 0 and stops on
 * any other index.
 */
package app.api.adapter

import L2.a_2
import L2.c_2
import L2.f_2
import P2.d_2
import P2.e_2
import app.api.model.Predict
import app.api.model.PredictData

internal object PredictAdapter : a_2<PredictData> {
    val RESPONSE_NAMES =
        listOf(
            "predict",
        )

    override fun a(reader: d_2, customScalarAdapters: f_2): PredictData {
        var predict: Predict? = null

        loop@ while (true) {
            when (reader.K(RESPONSE_NAMES)) {
                0 -> predict = c_2.b(PredictResultAdapter).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A missing predict key leaves the local null, so the !! throws a NullPointerException.
        return PredictData(
            predict = predict!!,
        )
    }

    override fun c(writer: e_2, customScalarAdapters: f_2, value: PredictData) {
        writer.P("predict")
        c_2.b(PredictResultAdapter).c(writer, customScalarAdapters, value.predict)
    }
}
