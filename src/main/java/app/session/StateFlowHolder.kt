/*
 * Holds the signed-in user in a MutableStateFlow it delegates to; setUser assigns value, and
 * collectors receive each change.
 */
package app.session

import app.model.User
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class StateFlowHolder(user: User) : SessionStore by MutableStateFlow(user) {
    fun setUser(user: User) {
        value = user
    }
}
