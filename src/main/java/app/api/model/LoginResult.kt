/*
 * Pairs the session token from a login reply with the User it belongs to. Equality needs both to
 * match, and the hash folds token first, then user, with the usual 31 multiplier.
 */
package app.api.model

class LoginResult(val token: String, val user: User) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is LoginResult) {
            return false
        }

        if (token != other.token) {
            return false
        }

        if (user != other.user) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = token.hashCode()

        result = 31 * result + user.hashCode()
        return result
    }

    override fun toString(): String {
        return "Login(token=$token, user=$user)"
    }
}
