package adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.api.type.AspectRatioEnum as AspectRatio
import app.api.type.MotionScore as FirstSchemaEnum
import app.api.type.VideoStyle as ThirdSchemaEnum
import app.api.type.VideoModel as FourthSchemaEnum
import app.api.type.StatusEnum as FifthSchemaEnum
import app.api.type.VideoQualityEnum as SixthSchemaEnum
import app.api.type.VideoSecondsEnum as SeventhSchemaEnum

// selector picks which schema enum this adapter reads and writes
class EnumAdapter( val selector: Int ) : Adapter<Any> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        val rawValue = reader.nextString()!!
        return when (selector) {
            0 -> FirstSchemaEnum.values().find { it.rawValue == rawValue }?:FirstSchemaEnum.UNKNOWN__
            1 -> AspectRatio.values().find {  it.rawValue == rawValue }?:AspectRatio.UNKNOWN__
            2 -> ThirdSchemaEnum.values().find {  it.rawValue == rawValue }?:ThirdSchemaEnum.UNKNOWN__
            3 -> FourthSchemaEnum.values().find {  it.rawValue == rawValue }?:FourthSchemaEnum.UNKNOWN__
            4 -> FifthSchemaEnum.values().find {  it.rawValue == rawValue }?:FifthSchemaEnum.UNKNOWN__
            5 -> SixthSchemaEnum.values().find {  it.rawValue == rawValue }?:SixthSchemaEnum.UNKNOWN__
            else -> SeventhSchemaEnum.values().find {  it.rawValue == rawValue }?:SeventhSchemaEnum.UNKNOWN__
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        when (selector) {
            0 -> writer.value((value as FirstSchemaEnum ).rawValue)
            1 -> writer.value((value as AspectRatio ).rawValue)
            2 -> writer.value((value as ThirdSchemaEnum ).rawValue)
            3 -> writer.value((value as FourthSchemaEnum ).rawValue)
            4 -> writer.value((value as FifthSchemaEnum ).rawValue)
            5 -> writer.value((value as SixthSchemaEnum ).rawValue)
            else -> writer.value((value as SeventhSchemaEnum ).rawValue)
        }
    }

    companion object {
        @JvmField val zeroAdapter = EnumAdapter(0)
        @Suppress("UNCHECKED_CAST")
        @JvmField val oneAdapter = EnumAdapter(1) as Adapter<AspectRatio>
        @JvmField val twoAdapter = EnumAdapter(2)
        @JvmField val threeAdapter = EnumAdapter(3)
        @Suppress("UNCHECKED_CAST")
        @JvmField val fourAdapter = EnumAdapter(4) as Adapter<FifthSchemaEnum>
        @Suppress("UNCHECKED_CAST")
        @JvmField val fiveAdapter = EnumAdapter(5) as Adapter<SixthSchemaEnum>
        @Suppress("UNCHECKED_CAST")
        @JvmField val sixAdapter = EnumAdapter(6) as Adapter<SeventhSchemaEnum>

        @Suppress("UNCHECKED_CAST")
        @JvmField val motionScoreAdapter = zeroAdapter as Adapter<FirstSchemaEnum>
        @JvmField val aspectRatioAdapter = oneAdapter
        @Suppress("UNCHECKED_CAST")
        @JvmField val styleAdapter = twoAdapter as Adapter<ThirdSchemaEnum>
        @Suppress("UNCHECKED_CAST")
        @JvmField val modelAdapter = threeAdapter as Adapter<FourthSchemaEnum>
    }
}
