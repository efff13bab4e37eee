/*
 * Wraps the login mutation reply. login may be null; then hashCode gives 0, and two wrappers with
 * a null login compare equal.
 */
package app.api.model

import graphql.Data

class LoginData(val login: LoginResult?) : Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        return other is LoginData && login == other.login
    }

    override fun hashCode(): Int {
        return login?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Data(login=$login)"
    }
}
