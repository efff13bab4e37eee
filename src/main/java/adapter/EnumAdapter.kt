/*
 * Converts GraphQL enum strings to and from generated Kotlin enum constants with a single adapter
 * class whose integer selector chooses the enum type. Reading matches the incoming string against
 * each constant's rawValue, and writing emits that rawValue back, so known values survive a round
 * trip. The companion holds one shared instance per selector, several re-typed through unchecked
 * casts so callers get typed Adapter values.
 */
package adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.api.type.AspectRatioEnum as AspectRatio
import app.api.type.MotionScore
import app.api.type.VideoStyle
import app.api.type.VideoModel
import app.api.type.StatusEnum
import app.api.type.VideoQualityEnum
import app.api.type.VideoSecondsEnum

// selector picks which schema enum this adapter reads and writes
class EnumAdapter( val selector: Int ) : Adapter<Any> {

    /**
     * Finds the constant by a linear search over values(), and an unrecognised string yields
     * UNKNOWN__ instead of failing. Any selector outside 0 to 5, such as 6 or -1, is read as
     * VideoSecondsEnum.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        val rawValue = reader.nextString()!!
        return when (selector) {
            0 -> MotionScore.values().find { it.rawValue == rawValue }?:MotionScore.UNKNOWN__
            1 -> AspectRatio.values().find {  it.rawValue == rawValue }?:AspectRatio.UNKNOWN__
            2 -> VideoStyle.values().find {  it.rawValue == rawValue }?:VideoStyle.UNKNOWN__
            3 -> VideoModel.values().find {  it.rawValue == rawValue }?:VideoModel.UNKNOWN__
            4 -> StatusEnum.values().find {  it.rawValue == rawValue }?:StatusEnum.UNKNOWN__
            5 -> VideoQualityEnum.values().find {  it.rawValue == rawValue }?:VideoQualityEnum.UNKNOWN__
            else -> VideoSecondsEnum.values().find {  it.rawValue == rawValue }?:VideoSecondsEnum.UNKNOWN__
        }
    }

    /**
     * The value must be the enum type chosen by selector. For example, a StatusEnum passed to the
     * selector 0 adapter fails the cast with ClassCastException.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        when (selector) {
            0 -> writer.value((value as MotionScore ).rawValue)
            1 -> writer.value((value as AspectRatio ).rawValue)
            2 -> writer.value((value as VideoStyle ).rawValue)
            3 -> writer.value((value as VideoModel ).rawValue)
            4 -> writer.value((value as StatusEnum ).rawValue)
            5 -> writer.value((value as VideoQualityEnum ).rawValue)
            else -> writer.value((value as VideoSecondsEnum ).rawValue)
        }
    }

    /**
     * Each instance holds only its immutable selector, so one shared object per selector can serve
     * every call.
     */
    companion object {
        @JvmField val zeroAdapter = EnumAdapter(0)
        @Suppress("UNCHECKED_CAST")
        @JvmField val oneAdapter = EnumAdapter(1) as Adapter<AspectRatio>
        @JvmField val twoAdapter = EnumAdapter(2)
        @JvmField val threeAdapter = EnumAdapter(3)
        @Suppress("UNCHECKED_CAST")
        @JvmField val fourAdapter = EnumAdapter(4) as Adapter<StatusEnum>
        @Suppress("UNCHECKED_CAST")
        @JvmField val fiveAdapter = EnumAdapter(5) as Adapter<VideoQualityEnum>
        @Suppress("UNCHECKED_CAST")
        @JvmField val sixAdapter = EnumAdapter(6) as Adapter<VideoSecondsEnum>

        /**
         * These names point at the same instances as zeroAdapter through threeAdapter and only
         * change their declared type, so no new adapters are created.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField val motionScoreAdapter = zeroAdapter as Adapter<MotionScore>
        @JvmField val aspectRatioAdapter = oneAdapter
        @Suppress("UNCHECKED_CAST")
        @JvmField val styleAdapter = twoAdapter as Adapter<VideoStyle>
        @Suppress("UNCHECKED_CAST")
        @JvmField val modelAdapter = threeAdapter as Adapter<VideoModel>
    }
}
