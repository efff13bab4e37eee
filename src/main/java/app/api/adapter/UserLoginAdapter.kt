/*
 * Maps the userLogin response key to UserLoginData and back, delegating the nested object to
 * TokenAdapter in both directions. Index 0 sets the field and any other index ends the read loop.
 */
package app.api.adapter

import L2.a_2
import L2.c_2
import L2.f_2
import P2.d_2
import P2.e_2
import app.api.model.UserLogin
import app.api.model.UserLoginData

internal object UserLoginAdapter : a_2<UserLoginData> {
    val RESPONSE_NAMES =
        listOf(
            "userLogin",
        )

    override fun a(reader: d_2, customScalarAdapters: f_2): UserLoginData {
        var userLogin: UserLogin? = null

        loop@ while (true) {
            when (reader.K(RESPONSE_NAMES)) {
                0 -> userLogin = c_2.b(TokenAdapter).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A missing userLogin key leaves the local null, so the !! throws a NullPointerException.
        return UserLoginData(
            userLogin = userLogin!!,
        )
    }

    override fun c(writer: e_2, customScalarAdapters: f_2, value: UserLoginData) {
        writer.P("userLogin")
        c_2.b(TokenAdapter).c(writer, customScalarAdapters, value.userLogin)
    }
}
