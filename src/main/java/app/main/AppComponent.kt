package app.main

import androidx.lifecycle.SavedStateHandle
import app.startup.UpdateUserMembershipUseCase as SyncController
import app.startup.UserSync
import app.generation.GenerateVideoUseCase as UseCaseObj
import dagger.hilt.android.components.ViewModelComponent
import dagger.internal.DoubleCheck
import dagger.internal.Provider

public class AppComponent(
  public val component: SingletonComponent,
  activityRetainedComponent: RetainedComponent,
  public val savedStateHandle: SavedStateHandle,
) : ViewModelComponent {
  public val analyticManager: SwitchingProvider<Any> = SwitchingProvider(component, this, 0)

  public val appContextHolder: SwitchingProvider<Any> = SwitchingProvider(component, this, 1)

  public val remoteDataSourceFactory: SwitchingProvider<Any> = SwitchingProvider(component, this, 2)

  public val remoteClient: SwitchingProvider<Any> = SwitchingProvider(component, this, 3)

  public val viewModelImplFactoryProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider<Any>(component, this, 5))

  public val localDataSource: SwitchingProvider<Any> = SwitchingProvider(component, this, 4)

  public val dataStore: SwitchingProvider<Any> = SwitchingProvider(component, this, 6)

  public val viewModelInitializer: SwitchingProvider<Any> = SwitchingProvider(component,
      this, 7)

  public val generateRepository: SwitchingProvider<Any> = SwitchingProvider(component, this, 8)

  public val stateRepositoryModule: SwitchingProvider<Any> =
      SwitchingProvider(component, this, 9)

  public val firebaseRemoteConfig: SwitchingProvider<Any> =
      SwitchingProvider(component, this, 10)

  public val remoteConfig: SwitchingProvider<Any> =
      SwitchingProvider(component, this, 11)

  public val apiServiceProvider: SwitchingProvider<Any> = SwitchingProvider(component, this, 12)

  public val remoteConfigRepository: SwitchingProvider<Any> = SwitchingProvider(component, this, 13)

  public val authRepository: SwitchingProvider<Any> = SwitchingProvider(component, this, 14)

  public val userRepository: SwitchingProvider<Any> = SwitchingProvider(component, this, 15)

  public val fileRepository: SwitchingProvider<Any> = SwitchingProvider(component, this, 16)

  public val videoRepository: SwitchingProvider<Any> = SwitchingProvider(component, this, 17)

  public val settingsRepository: SwitchingProvider<Any> = SwitchingProvider(component, this, 18)

  public val subscriptionRepository: SwitchingProvider<Any> = SwitchingProvider(component,
      this, 19)

  public val analyticsRepository: SwitchingProvider<Any> = SwitchingProvider(component,
      this, 20)

  public val cacheRepository: SwitchingProvider<Any> = SwitchingProvider(component, this, 21)

  public val networkMonitor: SwitchingProvider<Any> = SwitchingProvider(component, this, 22)

  public val appScopeProvider: SwitchingProvider<Any> = SwitchingProvider(component, this, 23)

  public fun userSync(): UserSync {
    return UserSync(component.promptSyncRepository.get(), component.localDataSource.get())
  }

  public fun syncController(): SyncController {
    return SyncController(component.promptSyncRepository.get(), component.localDataSource.get())
  }

  public companion object {
    @JvmStatic
    public fun createUseCaseInstance(appComponent: AppComponent): UseCaseObj = UseCaseObj(appComponent.component.generateRepository.get(), appComponent.component.localDataSource.get(), appComponent.syncController(), appComponent.component.analyticManager.get())
  }
}
