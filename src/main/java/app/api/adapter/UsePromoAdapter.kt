/*
 * Maps the usePromo response key to UsePromoData and back, passing the nested object to
 * PromoAdapter in both directions. The read loop fills the field on index 0 and ends on any other
 * index.
 */
package app.api.adapter

import L2.a_2
import L2.c_2
import L2.f_2
import P2.d_2
import P2.e_2
import app.api.model.PromoCode
import app.api.model.UsePromoData

internal object UsePromoAdapter : a_2<UsePromoData> {
    val RESPONSE_NAMES =
        listOf(
            "usePromo",
        )

    override fun a(reader: d_2, customScalarAdapters: f_2): UsePromoData {
        var usePromo: PromoCode? = null

        loop@ while (true) {
            when (reader.K(RESPONSE_NAMES)) {
                0 -> usePromo = c_2.b(PromoAdapter).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The promo object is required, so a missing usePromo key ends in a NullPointerException.
        return UsePromoData(
            usePromo = usePromo!!,
        )
    }

    override fun c(writer: e_2, customScalarAdapters: f_2, value: UsePromoData) {
        writer.P("usePromo")
        c_2.b(PromoAdapter).c(writer, customScalarAdapters, value.usePromo)
    }
}
