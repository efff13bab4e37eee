/*
 * Wraps the promo redemption reply as response Data, with equality and hash taken from the
 * PromoCode it holds.
 */
package app.api.model

import graphql.Data

class UsePromoData(val usePromo: PromoCode) : Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        return other is UsePromoData && usePromo == other.usePromo
    }

    override fun hashCode(): Int {
        return usePromo.hashCode()
    }

    override fun toString(): String {
        return "Data(usePromo=$usePromo)"
    }
}
