/*
 * Holds the account state returned with a login: the premium flag, an optional premium expiry time
 * and the credit totals, compared field by field.
 */
package app.api.model

import java.time.LocalDateTime

class User(
    val isPremium: Boolean,
    val premiumExpiryDate: LocalDateTime?,
    val totalCredit: UserCredit
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is User) {
            return false
        }

        if (isPremium != other.isPremium) {
            return false
        }

        if (premiumExpiryDate != other.premiumExpiryDate) {
            return false
        }

        if (totalCredit != other.totalCredit) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = isPremium.hashCode()

        // A null expiry adds 0. With isPremium true (hash 1231 on the JVM) and no expiry, the
        // running value is 31*1231 = 38161 before totalCredit is folded in.
        result = 31 * result + (premiumExpiryDate?.hashCode() ?: 0)
        result = 31 * result + totalCredit.hashCode()
        return result
    }

    override fun toString(): String {
        return "User(isPremium=$isPremium, premiumExpiryDate=$premiumExpiryDate, totalCredit=$totalCredit)"
    }

}
