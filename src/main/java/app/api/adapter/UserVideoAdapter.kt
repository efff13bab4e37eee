/*
 * Maps a twelve-field video record to UserVideoItem and back. reader.K's result is an index into
 * RESPONSE_NAMES, and each index selects a value adapter. c_2.a handles id, c_2.c the two flags,
 * and c_2.f the text fields. Status is found by a rawValue lookup on VideoStatus, and the last
 * three fields use EnumAdapter's style, motionScore and model adapters wrapped in c_2.a. Writing
 * emits all twelve names in RESPONSE_NAMES order, each followed by its value through the same
 * adapter used for reading.
 */
package app.api.adapter

import L2.a_2
import L2.c_2
import L2.f_2
import P2.d_2
import P2.e_2
import app.api.model.UserVideoItem
import app.api.type.MotionScore
import app.api.type.VideoModel
import app.api.type.VideoStatus
import app.api.type.VideoStyle
import adapter.EnumAdapter

object UserVideoAdapter: a_2<UserVideoItem> {
    /**
     * A name's position in this list is the index matched in the when below, so "status" is 7 and
     * "model" is 11. Reordering the list without renumbering the branches would store values in
     * the wrong fields.
     */
    val RESPONSE_NAMES = listOf("id", "flagged", "isVisible", "prompt", "thumbnailUrl", "title", "url", "status", "inputImageUrl", "style", "motionScore", "model")

    override fun a(reader: d_2, customScalarAdapters: f_2): UserVideoItem {
        var id: String? = null
        var flagged: Boolean? = null
        var isVisible: Boolean? = null
        var prompt: String? = null
        var thumbnailUrl: String? = null
        var title: String? = null
        var url: String? = null
        var status: VideoStatus? = null
        var inputImageUrl: String? = null
        var style: VideoStyle? = null
        var motionScore: MotionScore? = null
        var model: VideoModel? = null
        // The loop runs until K returns something outside 0..11. If a name arrives twice, only its
        // last value is kept.
        loop@ while (true) {
            when(reader.K(RESPONSE_NAMES)) {
                0 -> {
                    id  = c_2.a.a(reader, customScalarAdapters)
                }
                1 -> {
                    flagged  = c_2.c.a(reader, customScalarAdapters)
                }
                2 -> {
                    isVisible  = c_2.c.a(reader, customScalarAdapters)
                }
                3 -> {
                    prompt  = c_2.f.a(reader, customScalarAdapters)
                }
                4 -> {
                    thumbnailUrl  = c_2.f.a(reader, customScalarAdapters)
                }
                5 -> {
                    title  = c_2.f.a(reader, customScalarAdapters)
                }
                6 -> {
                    url  = c_2.f.a(reader, customScalarAdapters)
                }
                7 -> {
                    // The string from reader.l() must not be null, or !! throws.
                    val rawValue = reader.l()!!
                    // An unrecognised string maps to VideoStatus.UNKNOWN__ instead of throwing, so
                    // status is set whenever index 7 was seen.
                    status = VideoStatus.values().find { it.rawValue == rawValue } ?: VideoStatus.UNKNOWN__
                }
                8 -> {
                    inputImageUrl  = c_2.f.a(reader, customScalarAdapters)
                }
                9 -> {
                    // style, motionScore and model share EnumAdapter with VideoAdapter, so any
                    // change to those adapters affects both record types.
                    style  = c_2.a(EnumAdapter.styleAdapter).a(reader, customScalarAdapters)
                }
                10 -> {
                    motionScore  = c_2.a(EnumAdapter.motionScoreAdapter).a(reader, customScalarAdapters)
                }
                11 -> {
                    model  = c_2.a(EnumAdapter.modelAdapter).a(reader, customScalarAdapters)
                }
                else -> break@loop
            }
        }

        // id, flagged, isVisible and status are required, and !! throws if any of them was never
        // read. The other eight may stay null when absent.
        return UserVideoItem(
            id = id!!,
            flagged = flagged!!,
            isVisible = isVisible!!,
            prompt = prompt,
            thumbnailUrl = thumbnailUrl,
            title = title,
            url = url,
            status = status!!,
            inputImageUrl = inputImageUrl,
            style = style,
            motionScore = motionScore,
            model = model
        )
    }

    /**
     * Every field is handed to P and then to its adapter without a null check, in the same order
     * as RESPONSE_NAMES.
     */
    override fun c(writer: e_2, customScalarAdapters: f_2, value: UserVideoItem) {
        writer.P("id")
        c_2.a.c(writer, customScalarAdapters, value.id)
        writer.P("flagged")
        c_2.c.c(writer, customScalarAdapters, value.flagged)
        writer.P("isVisible")
        c_2.c.c(writer, customScalarAdapters, value.isVisible)
        writer.P("prompt")
        c_2.f.c(writer, customScalarAdapters, value.prompt)
        writer.P("thumbnailUrl")
        c_2.f.c(writer, customScalarAdapters, value.thumbnailUrl)
        writer.P("title")
        c_2.f.c(writer, customScalarAdapters, value.title)
        writer.P("url")
        c_2.f.c(writer, customScalarAdapters, value.url)
        writer.P("status")
        // status is passed to writer.B as its rawValue, which mirrors the lookup in the reader. An
        // UNKNOWN__ status therefore yields UNKNOWN__'s own rawValue, not the string that was
        // originally read.
        value.status.rawValue.let(writer::B)
        writer.P("inputImageUrl")
        c_2.f.c(writer, customScalarAdapters, value.inputImageUrl)
        writer.P("style")
        c_2.a(EnumAdapter.styleAdapter).c(writer, customScalarAdapters, value.style)
        writer.P("motionScore")
        c_2.a(EnumAdapter.motionScoreAdapter).c(writer, customScalarAdapters, value.motionScore)
        writer.P("model")
        c_2.a(EnumAdapter.modelAdapter).c(writer, customScalarAdapters, value.model)
    }
}
