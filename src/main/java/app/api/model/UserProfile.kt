/*
 * Holds the profile returned by GetUserProfile: credit totals, an optional premium expiry and the
 * premium flag. It has the same contents as User, but the fields are declared in a different
 * order.
 */
package app.api.model

import java.time.LocalDateTime

class UserProfile(
    val totalCredit: UserCredit,
    val premiumExpiryDate: LocalDateTime?,
    val isPremium: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserProfile) return false

        if (totalCredit != other.totalCredit) return false
        if (premiumExpiryDate != other.premiumExpiryDate) return false
        if (isPremium != other.isPremium) return false

        return true
    }

    override fun hashCode(): Int {
        var result = totalCredit.hashCode()
        // Folding follows declaration order here, so a UserProfile and a User with equal values
        // generally hash differently. They never compare equal anyway, since each equals checks
        // its own type.
        result = 31 * result + (premiumExpiryDate?.hashCode() ?: 0)
        result = 31 * result + isPremium.hashCode()
        return result
    }

    override fun toString(): String {
        return "GetUserProfile(totalCredit=$totalCredit, premiumExpiryDate=$premiumExpiryDate, isPremium=$isPremium)"
    }


}
