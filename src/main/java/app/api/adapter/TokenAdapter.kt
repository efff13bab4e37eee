/*
 * Reads and writes UserLogin, which holds only the token string; UserLoginAdapter reaches this
 * adapter for the nested userLogin object.
 */
package app.api.adapter

import L2.a_2
import L2.c_2
import L2.f_2
import P2.d_2
import P2.e_2
import app.api.model.UserLogin

internal object TokenAdapter : a_2<UserLogin> {
    val RESPONSE_NAMES =
        listOf(
            "token",
        )

    override fun a(reader: d_2, customScalarAdapters: f_2): UserLogin {
        var token: String? = null

        loop@ while (true) {
            when (reader.K(RESPONSE_NAMES)) {
                0 -> token = c_2.a.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A response without a token makes this !! throw a NullPointerException.
        return UserLogin(
            token = token!!,
        )
    }

    override fun c(writer: e_2, customScalarAdapters: f_2, value: UserLogin) {
        writer.P("token")
        c_2.a.c(writer, customScalarAdapters, value.token)
    }
}
