/*
 * Serves as the app-wide object graph. Each dependency is a lazy provider wrapped in DoubleCheck,
 * so it is built once on its first get and reused after that. ComponentProvider receives this
 * component and an index that selects what it builds, while the video cache alone is built from an
 * inline lambda. inject walks an object's class hierarchy and fills its @Inject fields by declared
 * type, and only AnalyticManager and VideoCache are supported.
 */
package app.main

import analytics.AnalyticManager
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.data.remote.RemoteClient
import app.preferences.PreferencesRepository
import app.preferences.UserSessionManager
import app.promptgen.GenerateConfigLoader
import app.promptgen.GenerateRepository
import app.promptgen.UserRepository
import app.promptgen.RemoteConfigHolder
import app.promptgen.ToolRegistry
import app.remote.RemoteDataSource
import app.util.AppContextHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import javax.inject.Inject
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import kotlinx.serialization.json.Json
import ui.media.VideoCache

public class SingletonComponent(
  public val applicationContextModule: ApplicationContextModule,
) {
  /**
   * Each index from 0 to 13 appears exactly once below, and nothing is built until get is called.
   */
  public val analyticManager: Provider<AnalyticManager> = DoubleCheck.provider(ComponentProvider<AnalyticManager>(this, 0))

  public val appContextHolder: Provider<AppContextHolder> = DoubleCheck.provider(ComponentProvider<AppContextHolder>(this, 1))

  public val toolRegistry: Provider<ToolRegistry> = DoubleCheck.provider(ComponentProvider<ToolRegistry>(this, 2))

  public val remoteSource: Provider<RemoteDataSource> = DoubleCheck.provider(ComponentProvider<RemoteDataSource>(this, 3))

  public val remoteClient: Provider<RemoteClient> = DoubleCheck.provider(ComponentProvider<RemoteClient>(this, 4))

  public val localDataSource: Provider<UserSessionManager> = DoubleCheck.provider(ComponentProvider<UserSessionManager>(this, 5))

  public val dataStoreWrapper: Provider<PreferencesRepository> = DoubleCheck.provider(ComponentProvider<PreferencesRepository>(this, 6))

  public val dataStore: Provider<DataStore<Preferences>> = DoubleCheck.provider(ComponentProvider<DataStore<Preferences>>(this, 7))

  public val generateRepository: Provider<GenerateRepository> = DoubleCheck.provider(ComponentProvider<GenerateRepository>(this, 8))

  public val userRepository: Provider<UserRepository> = DoubleCheck.provider(ComponentProvider<UserRepository>(this, 9))

  public val generateConfigLoader: Provider<GenerateConfigLoader> = DoubleCheck.provider(ComponentProvider<GenerateConfigLoader>(this, 10))

  public val firebaseRemoteConfig: Provider<FirebaseRemoteConfig> = DoubleCheck.provider(ComponentProvider<FirebaseRemoteConfig>(this, 11))

  public val json: Provider<Json> = DoubleCheck.provider(ComponentProvider<Json>(this, 12))

  public val remoteConfigHolder: Provider<RemoteConfigHolder> = DoubleCheck.provider(ComponentProvider<RemoteConfigHolder>(this, 13))

  /**
   * This one uses a plain lambda instead of an indexed ComponentProvider, but DoubleCheck still
   * keeps it to one shared instance.
   */
  public val videoCache: Provider<VideoCache> = DoubleCheck.provider(Provider { VideoCache(context()) })

  public fun context(): Context = applicationContextModule.provideContext()

  // Sets the @Inject fields of an activity or fragment.
  public fun inject(target: Any) {
    // Starts at the runtime class and climbs through its superclasses, so @Inject fields declared
    // in a base activity or fragment are filled too.
    var type: Class<*>? = target.javaClass
    while (type != null) {
      for (field in type.declaredFields) {
        // declaredFields includes private fields but not inherited ones, which is why the loop
        // climbs the hierarchy itself.
        if (!field.isAnnotationPresent(Inject::class.java)) continue
        // This is needed for private fields; without it, set throws IllegalAccessException.
        field.isAccessible = true
        // The match is on the exact declared type. A field typed as a supertype or a subtype of
        // AnalyticManager or VideoCache reaches the else branch and throws, and any fields already
        // set by then stay set.
        field.set(target, when (field.type) {
          AnalyticManager::class.java -> analyticManager.get()
          VideoCache::class.java -> videoCache.get()
          else -> throw IllegalArgumentException("Nothing to inject into ${field.name}")
        })
      }
      // The loop ends after Object, whose superclass is null.
      type = type.superclass
    }
  }
}
