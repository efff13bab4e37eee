/*
 * Wraps UserProfileAdapter so that a GetUserProfileData, with its single getUserProfile field, can
 * be read from d_2 and written to e_2. Both directions hand the nested object to
 * UserProfileAdapter through c_2.b.
 */
package app.api.adapter

import L2.a_2
import L2.c_2
import L2.f_2
import P2.d_2
import P2.e_2
import app.api.model.GetUserProfileData
import app.api.model.UserProfile

object GetUserProfileAdapter: a_2<GetUserProfileData> {
    val RESPONSE_NAMES = listOf("getUserProfile")

    override fun a(reader: d_2, customScalarAdapters: f_2): GetUserProfileData {
        var userProfile: UserProfile? = null
        loop@ while (true) {
            when(reader.K(RESPONSE_NAMES)) {
                0 -> {
                    // When index 0 shows up more than once, each later profile overwrites the
                    // earlier one.
                    userProfile  = c_2.b(UserProfileAdapter).a(reader, customScalarAdapters)
                }
                else -> break@loop
            }
        }

        // A stream without index 0 leaves userProfile null, and the !! throws.
        return GetUserProfileData(
            getUserProfile = userProfile!!
        )
    }

    override fun c(writer: e_2, customScalarAdapters: f_2, value: GetUserProfileData) {
        writer.P("getUserProfile")
        c_2.b(UserProfileAdapter).c(writer, customScalarAdapters, value.getUserProfile)
    }
}
