package app.session

import app.model.User
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

// A read-only view of the session store, for those who follow the user.
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class SessionStoreEditor(store: SessionStore) : StateFlow<User> by store
