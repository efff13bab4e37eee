/*
 * Reads and writes FlaggedData, whose only field is the flagged boolean; FlagVideoAdapter reaches
 * this adapter for the nested flagVideo object.
 */
package app.api.adapter

import L2.a_2
import L2.c_2
import L2.f_2
import P2.d_2
import P2.e_2
import app.api.model.FlaggedData

internal object FlaggedAdapter : a_2<FlaggedData> {
    val RESPONSE_NAMES =
        listOf(
            "flagged",
        )

    override fun a(reader: d_2, customScalarAdapters: f_2): FlaggedData {
        var flagged: Boolean? = null

        loop@ while (true) {
            when (reader.K(RESPONSE_NAMES)) {
                0 -> flagged = c_2.c.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The flag is required, so a missing flagged key ends in a NullPointerException from the
        // !! here.
        return FlaggedData(
            flagged = flagged!!,
        )
    }

    override fun c(writer: e_2, customScalarAdapters: f_2, value: FlaggedData) {
        writer.P("flagged")
        c_2.c.c(writer, customScalarAdapters, value.flagged)
    }
}
