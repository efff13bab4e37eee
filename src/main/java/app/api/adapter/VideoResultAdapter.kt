/*
 * Reads and writes an Img2Video holding an optional status string and an optional video reference,
 * with the video object passed to VideoIdAdapter. The when cases follow RESPONSE_NAMES, so status
 * is 0 and video is 1, and c writes them in that same order.
 */
package app.api.adapter

import L2.a_2
import L2.c_2
import L2.f_2
import P2.d_2
import P2.e_2
import app.api.model.Img2Video
import app.api.model.Img2VideoVideo

internal object VideoResultAdapter : a_2<Img2Video> {
    val RESPONSE_NAMES =
        listOf(
            "status",
            "video",
        )

    override fun a(reader: d_2, customScalarAdapters: f_2): Img2Video {
        var status: String? = null
        var video: Img2VideoVideo? = null

        loop@ while (true) {
            when (reader.K(RESPONSE_NAMES)) {
                0 -> status = c_2.f.a(reader, customScalarAdapters)
                1 -> video = c_2.a(c_2.b(VideoIdAdapter)).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Neither field is forced with !!, so either stays null when its key is absent.
        return Img2Video(
            status = status,
            video = video,
        )
    }

    override fun c(writer: e_2, customScalarAdapters: f_2, value: Img2Video) {
        writer.P("status")
        c_2.f.c(writer, customScalarAdapters, value.status)
        writer.P("video")
        c_2.a(c_2.b(VideoIdAdapter)).c(writer, customScalarAdapters, value.video)
    }
}
