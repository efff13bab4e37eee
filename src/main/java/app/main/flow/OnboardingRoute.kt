/*
 * Route holding a user; toString prints it as Onboarding(user=...).
 */
package app.main.flow

import app.model.User

data class OnboardingRoute(override val user: User) : Route {
    override fun toString(): String = "Onboarding(user=$user)"
}
