/*
 * Route holding a user; toString prints it as Home(user=...).
 */
package app.main.flow

import app.model.User

data class HomeRoute(override val user: User) : Route {
    override fun toString(): String = "Home(user=$user)"
}
