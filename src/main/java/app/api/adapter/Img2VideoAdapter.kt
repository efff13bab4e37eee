/*
 * Maps the img2Video response key to Img2VideoData and back, passing the nested object to
 * VideoResultAdapter in both directions. Index 0 sets the field and any other index ends the read
 * loop.
 */
package app.api.adapter

import L2.a_2
import L2.c_2
import L2.f_2
import P2.d_2
import P2.e_2
import app.api.model.Img2Video
import app.api.model.Img2VideoData

internal object Img2VideoAdapter : a_2<Img2VideoData> {
    val RESPONSE_NAMES =
        listOf(
            "img2Video",
        )

    override fun a(reader: d_2, customScalarAdapters: f_2): Img2VideoData {
        var img2Video: Img2Video? = null

        loop@ while (true) {
            when (reader.K(RESPONSE_NAMES)) {
                0 -> img2Video = c_2.b(VideoResultAdapter).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The nested result is required here even though its own status and video may be null.
        return Img2VideoData(
            img2Video = img2Video!!,
        )
    }

    override fun c(writer: e_2, customScalarAdapters: f_2, value: Img2VideoData) {
        writer.P("img2Video")
        c_2.b(VideoResultAdapter).c(writer, customScalarAdapters, value.img2Video)
    }
}
