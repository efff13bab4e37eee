package app.api.adapter

import L2.a_2
import L2.c_2
import L2.f_2
import P2.d_2
import P2.e_2
import app.api.model.UserVideoItem
import app.api.model.UserVideosData

/**
 * Converts between a reader stream and UserVideosData, whose one field is a list of UserVideoItem.
 * For index 0 from reader.K, reading collects elements while hasNext is true and decodes each one
 * with UserVideoAdapter through c_2.b. Writing passes the name to P and then each item, in list
 * order, to the same adapter.
 */
object GetUserVideosAdapter: a_2<UserVideosData> {
    val RESPONSE_NAMES = listOf("getUserVideos")

    override fun a(reader: d_2, customScalarAdapters: f_2): UserVideosData {
        var userVideos: List<UserVideoItem>? = null
        loop@ while (true) {
            // Only index 0 is handled, and any other result ends the loop. A repeated index 0
            // replaces the earlier list.
            when(reader.K(RESPONSE_NAMES)) {
                0 -> {
                    val videoAdapter = c_2.b(UserVideoAdapter)
                    // read the JSON array one video at a time
                    reader.g()
                    val videos = ArrayList<UserVideoItem>()
                    // An empty array leaves videos empty but not null, so the !! below still
                    // succeeds.
                    while (reader.hasNext()) {
                        videos.add(videoAdapter.a(reader, customScalarAdapters))
                    }
                    reader.e()
                    userVideos  = videos
                }
                else -> break@loop
            }
        }

        // userVideos is null only when index 0 never came up, and then !! throws
        // NullPointerException.
        return UserVideosData(
            getUserVideos = userVideos!!
        )
    }

    override fun c(writer: e_2, customScalarAdapters: f_2, value: UserVideosData) {
        writer.P("getUserVideos")
        val videoAdapter = c_2.b(UserVideoAdapter)
        // write the videos as a JSON array
        writer.g()
        for (video in value.getUserVideos) {
            videoAdapter.c(writer, customScalarAdapters, video)
        }
        writer.e()
    }
}
