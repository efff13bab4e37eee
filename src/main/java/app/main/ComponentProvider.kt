/*
 * Builds one singleton-level dependency, chosen by its fixed index, and takes any collaborators it
 * needs from the SingletonComponent's other providers. Every get call runs its branch again, so
 * this class caches none of the objects it creates. Index 11 and index 4 return shared instances
 * obtained from Firebase and from RemoteClient's companion. An index outside 0 to 13 throws
 * AssertionError.
 */
package app.main

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import analytics.AnalyticManager
import app.preferences.PreferencesRepository
import app.preferences.UserSessionManager
import app.data.remote.RemoteClient
import app.remote.RemoteDataSource
import app.promptgen.GenerateConfigLoader
import app.promptgen.GenerateRepository
import app.promptgen.UserRepository
import app.promptgen.RemoteConfigHolder
import app.promptgen.ToolRegistry
import app.util.AppContextHolder
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.google.gson.Gson
import dagger.internal.Preconditions
import dagger.internal.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json

public class ComponentProvider<T>(
  public val component: SingletonComponent,
  public val index: Int,
) : Provider<T> {
  /**
   * Each cast to T is unchecked because of type erasure, so if T and the index disagree, the
   * ClassCastException surfaces where the caller uses the value, not here.
   */
  public override fun `get`(): T {
    when (index) {
      0 -> {
        val localreturn: AnalyticManager = AnalyticManager()
        return localreturn as T
      }
      1 -> {
        val localreturn: AppContextHolder = AppContextHolder()
        // A null context fails at once with a provides-method error instead of being stored on the
        // holder.
        val context: Context = component.applicationContextModule.provideContext()
        Preconditions.checkNotNullFromProvides(context)
        localreturn.context = context
        return localreturn as T
      }
      2 -> {
        val localreturn: ToolRegistry = ToolRegistry(component.remoteSource.get())
        return localreturn as T
      }
      3 -> {
        val localreturn: RemoteDataSource = RemoteDataSource(component.remoteClient.get())
        return localreturn as T
      }
      4 -> {
        val localDataSource: UserSessionManager = component.localDataSource.get()
        // the client is a shared instance, created under the companion's lock
        val companion = RemoteClient.Companion
        val localreturn: RemoteClient = synchronized(companion) {
          synchronized(companion) { companion.getInstance(localDataSource) }
        }
        return localreturn as T
      }
      5 -> {
        val localreturn: UserSessionManager =
            UserSessionManager(component.dataStoreWrapper.get())
        return localreturn as T
      }
      6 -> {
        val localreturn: PreferencesRepository = PreferencesRepository(component.dataStore.get())
        return localreturn as T
      }
      7 -> {
        val appContext: Context = component.applicationContextModule.provideContext()
        Preconditions.checkNotNullFromProvides(appContext)
        // A corrupt preferences file is replaced with empty preferences instead of failing reads.
        // The store runs on its own IO scope with a SupervisorJob, so one failed child does not
        // cancel the scope, and it writes to the file named settings. DataStore rejects two active
        // instances on one file, so this branch needs to run only once per process.
        val localreturn: DataStore<Preferences> = PreferenceDataStoreFactory.create(
            corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
            migrations = emptyList(),
            scope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
            produceFile = { appContext.preferencesDataStoreFile("settings") },
        )
        return localreturn as T
      }
      8 -> {
        val localreturn: GenerateRepository = GenerateRepository(component.remoteSource.get())
        return localreturn as T
      }
      9 -> {
        val localreturn: UserRepository =
            UserRepository(component.remoteSource.get(), component.localDataSource.get())
        return localreturn as T
      }
      10 -> {
        val localreturn: GenerateConfigLoader =
            GenerateConfigLoader(component.firebaseRemoteConfig.get(),
            component.json.get())
        return localreturn as T
      }
      11 -> {
        // This is the default Firebase app's Remote Config instance, so repeated gets share it.
        val localreturn: FirebaseRemoteConfig = Firebase.remoteConfig
        Preconditions.checkNotNullFromProvides(localreturn)
        return localreturn as T
      }
      12 -> {
        // ignoreUnknownKeys makes decoding skip JSON fields that the target classes do not declare
        // instead of throwing.
        val localreturn: Json = Json { ignoreUnknownKeys = true }
        return localreturn as T
      }
      13 -> {
        // the remote source is requested as a dependency but not passed on
        component.remoteSource.get()
        val localreturn: RemoteConfigHolder =
            RemoteConfigHolder(component.firebaseRemoteConfig.get(), Gson())
        return localreturn as T
      }
      else -> throw AssertionError(index)
    }
  }
}
