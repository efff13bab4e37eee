package app.data.remote

import app.preferences.UserSessionManager
import app.remote.GraphQlRepository
import app.remote.LocalDateTimeAdapter

// The app's one GraphQL client, made for the session whose user signs the requests.
class RemoteClient private constructor(
    private val userSession: UserSessionManager,
    val graphQlRepository: GraphQlRepository,
) {
    companion object {
        @Volatile
        private var instance: RemoteClient? = null

        fun getInstance(userSession: UserSessionManager): RemoteClient =
            instance?.takeIf { it.userSession === userSession }
                ?: RemoteClient(userSession, LocalDateTimeAdapter.createClient(userSession)).also { instance = it }
    }
}
