/*
 * Converts between a nine-field video object and VideoData. Reading matches reader.K's result
 * against positions in RESPONSE_NAMES. id goes through c_2.a; url, webmUrl, prompt, thumbnailUrl
 * and gif go through c_2.f; motionScore, style and aspectRatio go through EnumAdapter's adapters
 * wrapped in c_2.a. Writing walks the same nine names in the same order. ExplorePageAdapter calls
 * this object once for each element of its list.
 */
package app.api.adapter

import L2.a_2
import L2.c_2
import L2.f_2
import P2.d_2
import P2.e_2
import app.api.model.VideoData
import app.api.type.AspectRatioEnum as AspectRatio
import app.api.type.MotionScore
import app.api.type.VideoStyle
import adapter.EnumAdapter

object VideoAdapter: a_2<VideoData> {
    /**
     * A name's position here is the index in the when below. For example, "webmUrl" is 2,
     * "aspectRatio" is 7 and "gif" is 8, so the list and the branches must change together.
     */
    val RESPONSE_NAMES = listOf("id", "url", "webmUrl", "prompt", "thumbnailUrl", "motionScore", "style", "aspectRatio", "gif")

    override fun a(reader: d_2, customScalarAdapters: f_2): VideoData {
        var id: String? = null
        var url: String? = null
        var webmUrl: String? = null
        var prompt: String? = null
        var thumbnailUrl: String? = null
        var motionScore: MotionScore? = null
        var style: VideoStyle? = null
        var aspectRatio: AspectRatio? = null
        var gif: String? = null
        // Any result from K outside 0..8 ends the loop. A repeated name overwrites the earlier
        // value, and a missing name leaves its variable null.
        loop@ while (true) {
            when(reader.K(RESPONSE_NAMES)) {
                0 -> {
                    id  = c_2.a.a(reader, customScalarAdapters)
                }
                1 -> {
                    url  = c_2.f.a(reader, customScalarAdapters)
                }
                2 -> {
                    webmUrl  = c_2.f.a(reader, customScalarAdapters)
                }
                3 -> {
                    prompt  = c_2.f.a(reader, customScalarAdapters)
                }
                4 -> {
                    thumbnailUrl  = c_2.f.a(reader, customScalarAdapters)
                }
                5 -> {
                    motionScore  = c_2.a(EnumAdapter.motionScoreAdapter).a(reader, customScalarAdapters)
                }
                6 -> {
                    style  = c_2.a(EnumAdapter.styleAdapter).a(reader, customScalarAdapters)
                }
                7 -> {
                    aspectRatio  = c_2.a(EnumAdapter.aspectRatioAdapter).a(reader, customScalarAdapters)
                }
                8 -> {
                    gif  = c_2.f.a(reader, customScalarAdapters)
                }
                else -> break@loop
            }
        }

        // Only id is required. If it never arrived, !! throws NullPointerException, while the
        // other eight fields simply stay null when absent.
        return VideoData(
            id = id!!,
            url = url,
            webmUrl = webmUrl,
            prompt = prompt,
            thumbnailUrl = thumbnailUrl,
            motionScore = motionScore,
            style = style,
            aspectRatio = aspectRatio,
            gif = gif
        )
    }

    /**
     * The P calls and values follow RESPONSE_NAMES exactly, and there are no null checks, so all
     * nine names are passed to P on every call.
     */
    override fun c(writer: e_2, customScalarAdapters: f_2, value: VideoData) {
        writer.P("id")
        c_2.a.c(writer, customScalarAdapters, value.id)
        writer.P("url")
        c_2.f.c(writer, customScalarAdapters, value.url)
        writer.P("webmUrl")
        c_2.f.c(writer, customScalarAdapters, value.webmUrl)
        writer.P("prompt")
        c_2.f.c(writer, customScalarAdapters, value.prompt)
        writer.P("thumbnailUrl")
        c_2.f.c(writer, customScalarAdapters, value.thumbnailUrl)
        writer.P("motionScore")
        c_2.a(EnumAdapter.motionScoreAdapter).c(writer, customScalarAdapters, value.motionScore)
        writer.P("style")
        c_2.a(EnumAdapter.styleAdapter).c(writer, customScalarAdapters, value.style)
        writer.P("aspectRatio")
        c_2.a(EnumAdapter.aspectRatioAdapter).c(writer, customScalarAdapters, value.aspectRatio)
        writer.P("gif")
        c_2.f.c(writer, customScalarAdapters, value.gif)
    }
}
