/*
 * Runs PollingUseCase against a local BackendServer with a signed-in session and checks the
 * sequence of job states it emits. Setup must go in order: start the server, put its URL in a
 * system property, build a file-backed preferences store and a session over it, then run UserSync
 * so that the user holds a token before any test calls the server.
 */
package app.polling

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import app.data.remote.RemoteClient
import app.model.ResultStatus
import app.preferences.PreferencesRepository
import app.preferences.UserSessionManager
import app.promptgen.UserRepository
import app.remote.RemoteDataSource
import app.startup.UserSync
import backend.BackendServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.runTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PollingUseCaseTest {
    private val backend = BackendServer()
    private lateinit var session: UserSessionManager
    private lateinit var remote: RemoteDataSource

    @Before
    fun signIn() = runBlocking {
        System.setProperty("videogen.serverUrl", backend.start())
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Backed by the file token-test.preferences_pb in the app's datastore directory, on its
        // own IO scope.
        val dataStore = PreferenceDataStoreFactory.create(scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)) {
            context.preferencesDataStoreFile("token-test")
        }
        session = UserSessionManager(PreferencesRepository(dataStore))
        session.refreshUser()
        remote = RemoteDataSource(RemoteClient.getInstance(session))
        // UserSync is called as a function, and signInStoresTheToken checks that it leaves an auth
        // token in the session.
        UserSync(UserRepository(remote, session), session)()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun signInStoresTheToken() {
        assertNotNull(session.getUser().authToken)
    }

    @Test
    fun pollsAJobUntilItSucceedsAndReportsEachStatus() = runTest {
        val videoId = remote.generateTextToVideo("a red fox in the snow", null, null, null).getOrThrow().videoId!!
        // toList returns only once the flow completes, so the use case has to end its flow after
        // the final state.
        val states = PollingUseCase(remote)(videoId).toList()
        assertEquals(ResultStatus.SUCCEEDED, states.last().status)
        assertTrue(states.dropLast(1).all { it.status == ResultStatus.QUEUED || it.status == ResultStatus.RUNNING })
        // Progress may stay the same between neighbouring states but never goes down.
        assertTrue(states.zipWithNext().all { (a, b) -> a.progress <= b.progress })
        // At least three states means at least two were reported before the SUCCEEDED one.
        assertTrue(states.size > 2)
    }
}
