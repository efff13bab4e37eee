/*
 * Holds the token returned by the UserLogin mutation. Equality and hash come from that token
 * alone.
 */
package app.api.model

class UserLogin(val token: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        return other is UserLogin && token == other.token
    }

    override fun hashCode(): Int {
        return token.hashCode()
    }

    override fun toString(): String {
        return "UserLogin(token=$token)"
    }
}
