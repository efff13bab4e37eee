/*
 * Wraps the user-profile reply as response Data, comparing and hashing only by the UserProfile it
 * holds.
 */
package app.api.model

import graphql.Data

class GetUserProfileData(val getUserProfile: UserProfile) : Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        return other is GetUserProfileData && getUserProfile == other.getUserProfile
    }

    override fun hashCode(): Int {
        return getUserProfile.hashCode()
    }

    override fun toString(): String {
        return "Data(getUserProfile=$getUserProfile)"
    }
}
