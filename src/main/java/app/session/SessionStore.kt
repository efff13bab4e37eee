package app.session

import app.model.User
import kotlinx.coroutines.flow.MutableStateFlow

// The signed-in user as a state that the session manager updates.
typealias SessionStore = MutableStateFlow<User>
