/*
 * Holds every field of a redeemed promo code: its amount, PromoType, usage limit and counter, and
 * its creation, update and expiry timestamps. Equality compares all nine fields, and hashCode
 * folds them in the same order.
 */
package app.api.model

import java.time.LocalDateTime
import app.api.type.PromoType

class PromoCode(
    val expiryDate: LocalDateTime,
    val id: String,
    val amount: Int,
    val type: PromoType,
    val code: String,
    val createdAt: LocalDateTime,
    val maxUsage: Int,
    val updatedAt: LocalDateTime,
    val usedCount: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromoCode) return false

        // LocalDateTime values are compared by value, not by identity, so two separately parsed
        // but equal timestamps match.
        if (expiryDate != other.expiryDate) return false
        if (id != other.id) return false
        if (amount != other.amount) return false
        if (type != other.type) return false
        if (code != other.code) return false
        if (createdAt != other.createdAt) return false
        if (maxUsage != other.maxUsage) return false
        if (updatedAt != other.updatedAt) return false
        if (usedCount != other.usedCount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = expiryDate.hashCode()
        result = 31 * result + id.hashCode()
        // Int fields are added directly, which gives the same value as their hash because an Int's
        // hash is the number itself. The multiply-and-add wraps silently on overflow, as Int
        // arithmetic does.
        result = 31 * result + amount
        result = 31 * result + type.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + maxUsage
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + usedCount
        return result
    }

    override fun toString(): String {
        return "UsePromo(expiryDate=$expiryDate, id=$id, amount=$amount, type=$type, code=$code, createdAt=$createdAt, maxUsage=$maxUsage, updatedAt=$updatedAt, usedCount=$usedCount)"
    }
}
