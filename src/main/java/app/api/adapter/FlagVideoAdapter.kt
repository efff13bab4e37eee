/*
 * Maps the flagVideo response key to FlagVideoData and back, delegating the nested object to
 * FlaggedAdapter for both reading and writing. The loop in a fills the one field on index 0 and
 * ends on any other index.
 */
package app.api.adapter

import L2.a_2
import L2.c_2
import L2.f_2
import P2.d_2
import P2.e_2
import app.api.model.FlagVideoData
import app.api.model.FlaggedData

internal object FlagVideoAdapter : a_2<FlagVideoData> {
    val RESPONSE_NAMES =
        listOf(
            "flagVideo",
        )

    override fun a(reader: d_2, customScalarAdapters: f_2): FlagVideoData {
        var flagVideo: FlaggedData? = null

        loop@ while (true) {
            when (reader.K(RESPONSE_NAMES)) {
                0 -> flagVideo = c_2.b(FlaggedAdapter).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A response without flagVideo makes this !! throw a NullPointerException.
        return FlagVideoData(
            flagVideo = flagVideo!!,
        )
    }

    override fun c(writer: e_2, customScalarAdapters: f_2, value: FlagVideoData) {
        writer.P("flagVideo")
        c_2.b(FlaggedAdapter).c(writer, customScalarAdapters, value.flagVideo)
    }
}
