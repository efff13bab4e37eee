/*
 * Wraps the UserLogin reply as response Data, comparing by the UserLogin it holds.
 */
package app.api.model

import graphql.Data

class UserLoginData(val userLogin: UserLogin) : Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        return other is UserLoginData && userLogin == other.userLogin
    }

    override fun hashCode(): Int {
        // Hashing userLogin.token gives the same value as userLogin.hashCode(), which keeps the
        // hash consistent with the equals above.
        return userLogin.token.hashCode()
    }

    override fun toString(): String {
        return "Data(userLogin=$userLogin)"
    }
}
