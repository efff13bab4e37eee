/*
 * Reads and writes a PromoCode of nine fields: three timestamps, two strings, three integers and a
 * PromoType. Each name's position in RESPONSE_NAMES is its case number in a, so the list and the
 * when must change together. Timestamps are parsed with Instant.parse and shifted into the system
 * default zone, and UsePromoAdapter reaches this adapter for its usePromo field.
 */
package app.api.adapter

import L2.a_2
import L2.c_2
import L2.f_2
import P2.d_2
import P2.e_2
import app.api.model.PromoCode
import app.api.type.PromoType
import java.time.Instant
import java.time.ZoneId

internal object PromoAdapter : a_2<PromoCode> {
    /**
     * Order matters: expiryDate is case 0 and usedCount is case 8 in a.
     */
    val RESPONSE_NAMES =
        listOf(
            "expiryDate",
            "id",
            "amount",
            "type",
            "code",
            "createdAt",
            "maxUsage",
            "updatedAt",
            "usedCount",
        )

    override fun a(reader: d_2, customScalarAdapters: f_2): PromoCode {
        var expiryDate: java.time.LocalDateTime? = null
        var id: String? = null
        var amount: Int? = null
        var type: PromoType? = null
        var code: String? = null
        var createdAt: java.time.LocalDateTime? = null
        var maxUsage: Int? = null
        var updatedAt: java.time.LocalDateTime? = null
        var usedCount: Int? = null

        loop@ while (true) {
            when (reader.K(RESPONSE_NAMES)) {
                // The result depends on the system default zone: an instant at midnight UTC read
                // where that zone is UTC+2 becomes a LocalDateTime of 02:00 the same day, and the
                // offset is then dropped.
                0 -> expiryDate = Instant.parse(reader.l()).atZone(ZoneId.systemDefault()).toLocalDateTime()
                1 -> id = c_2.a.a(reader, customScalarAdapters)
                2 -> amount = c_2.b.a(reader, customScalarAdapters)
                // The !! throws when the value read is null, before safeValueOf runs.
                3 -> type = PromoType.safeValueOf(reader.l()!!)
                4 -> code = c_2.a.a(reader, customScalarAdapters)
                5 -> createdAt = Instant.parse(reader.l()).atZone(ZoneId.systemDefault()).toLocalDateTime()
                6 -> maxUsage = c_2.b.a(reader, customScalarAdapters)
                7 -> updatedAt = Instant.parse(reader.l()).atZone(ZoneId.systemDefault()).toLocalDateTime()
                8 -> usedCount = c_2.b.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Every field is required; any key absent from the response makes its !! throw a
        // NullPointerException.
        return PromoCode(
            expiryDate = expiryDate!!,
            id = id!!,
            amount = amount!!,
            type = type!!,
            code = code!!,
            createdAt = createdAt!!,
            maxUsage = maxUsage!!,
            updatedAt = updatedAt!!,
            usedCount = usedCount!!,
        )
    }

    override fun c(writer: e_2, customScalarAdapters: f_2, value: PromoCode) {
        writer.P("expiryDate")
        // the timestamp value itself is not written
        writer.P("id")
        c_2.a.c(writer, customScalarAdapters, value.id)
        writer.P("amount")
        c_2.b.c(writer, customScalarAdapters, value.amount)
        writer.P("type")
        // The enum is written as its rawValue string rather than through a scalar adapter.
        writer.B(value.type.rawValue)
        writer.P("code")
        c_2.a.c(writer, customScalarAdapters, value.code)
        writer.P("createdAt")
        // the timestamp value itself is not written
        writer.P("maxUsage")
        c_2.b.c(writer, customScalarAdapters, value.maxUsage)
        writer.P("updatedAt")
        // the timestamp value itself is not written
        writer.P("usedCount")
        c_2.b.c(writer, customScalarAdapters, value.usedCount)
    }
}
