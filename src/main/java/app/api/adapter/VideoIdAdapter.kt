/*
 * Reads and writes Img2VideoVideo, which holds only an id; VideoResultAdapter reaches this adapter
 * for its video field.
 */
package app.api.adapter

import L2.a_2
import L2.c_2
import L2.f_2
import P2.d_2
import P2.e_2
import app.api.model.Img2VideoVideo

internal object VideoIdAdapter : a_2<Img2VideoVideo> {
    val RESPONSE_NAMES =
        listOf(
            "id",
        )

    override fun a(reader: d_2, customScalarAdapters: f_2): Img2VideoVideo {
        var id: String? = null

        loop@ while (true) {
            when (reader.K(RESPONSE_NAMES)) {
                0 -> id = c_2.a.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The id is required, so a video object without one ends in a NullPointerException.
        return Img2VideoVideo(
            id = id!!,
        )
    }

    override fun c(writer: e_2, customScalarAdapters: f_2, value: Img2VideoVideo) {
        writer.P("id")
        c_2.a.c(writer, customScalarAdapters, value.id)
    }
}
