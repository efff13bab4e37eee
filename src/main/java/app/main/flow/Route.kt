/*
 * Route extends LaunchRoute, so every route that carries a user also counts as a launch route.
 */
package app.main.flow

import app.model.User

interface LaunchRoute

interface Route : LaunchRoute {
    val user: User
}
