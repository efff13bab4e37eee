/*
 * Converts between a reader stream and GetExplorePageData, whose one field is a list of VideoData.
 * Reading loops on reader.K with RESPONSE_NAMES. On index 0 it gathers elements while hasNext is
 * true and passes each one to VideoAdapter through c_2.b. Writing hands the name to P, then gives
 * each video back to VideoAdapter in list order.
 */
package app.api.adapter

import L2.a_2
import L2.c_2
import L2.f_2
import P2.d_2
import P2.e_2
import app.api.model.GetExplorePageData
import app.api.model.VideoData

object ExplorePageAdapter: a_2<GetExplorePageData> {
    val RESPONSE_NAMES = listOf("getExplorePage")

    override fun a(reader: d_2, customScalarAdapters: f_2): GetExplorePageData {
        var explorePage: List<VideoData>? = null
        loop@ while (true) {
            // Any result other than 0 ends the loop. If index 0 comes up twice, the later list
            // replaces the first.
            when(reader.K(RESPONSE_NAMES)) {
                0 -> {
                    val videoAdapter = c_2.b(VideoAdapter)
                    // read the JSON array one video at a time
                    reader.g()
                    val videos = ArrayList<VideoData>()
                    // The loop stops as soon as hasNext returns false, so an empty array gives an
                    // empty list rather than null.
                    while (reader.hasNext()) {
                        videos.add(videoAdapter.a(reader, customScalarAdapters))
                    }
                    reader.e()
                    explorePage  = videos
                }
                else -> break@loop
            }
        }

        // If index 0 never came up, explorePage is still null and !! throws NullPointerException.
        return GetExplorePageData(
            getExplorePage = explorePage!!
        )
    }

    override fun c(writer: e_2, customScalarAdapters: f_2, value: GetExplorePageData) {
        writer.P("getExplorePage")
        val videoAdapter = c_2.b(VideoAdapter)
        // write the videos as a JSON array
        writer.g()
        for (video in value.getExplorePage) {
            videoAdapter.c(writer, customScalarAdapters, video)
        }
        writer.e()
    }
}
