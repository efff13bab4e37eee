/*
 * Builds a UserProfile from three named fields and writes them back in the same order. totalCredit
 * is delegated to UserCreditAdapter through c_2.b. premiumExpiryDate goes to LocalDateTimeAdapter
 * wrapped in c_2.a, and isPremium goes through c_2.c.
 */
package app.api.adapter

import L2.a_2
import L2.c_2
import L2.f_2
import P2.d_2
import P2.e_2
import app.api.model.UserCredit
import app.api.model.UserProfile
import app.remote.LocalDateTimeAdapter
import java.time.LocalDateTime

object UserProfileAdapter: a_2<UserProfile> {
    val RESPONSE_NAMES = listOf("totalCredit", "premiumExpiryDate", "isPremium")

    override fun a(reader: d_2, customScalarAdapters: f_2): UserProfile {
        var totalCredit: UserCredit? = null
        var premiumExpiryDate: LocalDateTime? = null
        var isPremium: Boolean? = null
        // Fields are matched by index, so "isPremium" maps to 2 wherever it arrives. Any result
        // outside 0..2 ends the loop, and a repeated field keeps its last value.
        loop@ while (true) {
            when(reader.K(RESPONSE_NAMES)) {
                0 -> {
                    totalCredit  = c_2.b(UserCreditAdapter).a(reader, customScalarAdapters)
                }
                1 -> {
                    premiumExpiryDate  = c_2.a(LocalDateTimeAdapter).a(reader, customScalarAdapters)
                }
                2 -> {
                    isPremium  = c_2.c.a(reader, customScalarAdapters)
                }
                else -> break@loop
            }
        }

        // totalCredit and isPremium are required, and !! throws if either is absent. Only
        // premiumExpiryDate may stay null.
        return UserProfile(
            totalCredit = totalCredit!!,
            premiumExpiryDate = premiumExpiryDate,
            isPremium = isPremium!!
        )
    }

    /**
     * The write order is fixed as totalCredit, premiumExpiryDate, isPremium, which matches the
     * order of RESPONSE_NAMES.
     */
    override fun c(writer: e_2, customScalarAdapters: f_2, value: UserProfile) {
        writer.P("totalCredit")
        c_2.b(UserCreditAdapter).c(writer, customScalarAdapters, value.totalCredit)
        writer.P("premiumExpiryDate")
        c_2.a(LocalDateTimeAdapter).c(writer, customScalarAdapters, value.premiumExpiryDate)
        writer.P("isPremium")
        c_2.c.c(writer, customScalarAdapters, value.isPremium)
    }
}
