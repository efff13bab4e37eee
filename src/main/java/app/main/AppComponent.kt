/*
 * Holds the providers for one ViewModelComponent: each provider field pairs the singleton
 * component and this component with its own index from 0 to 23. Only the history provider is
 * wrapped in DoubleCheck, so within one AppComponent it hands back one instance after its first
 * get, while the other fields are used as they are. The helper methods and the static factory
 * assemble use cases directly from the singleton component's providers and create a new object on
 * every call.
 */
package app.main

import androidx.lifecycle.SavedStateHandle
import app.startup.UpdateUserMembershipUseCase
import app.startup.UserSync
import app.generation.GenerateVideoUseCase
import dagger.hilt.android.components.ViewModelComponent
import dagger.internal.DoubleCheck
import dagger.internal.Provider

public class AppComponent(
  public val component: SingletonComponent,
  activityRetainedComponent: RetainedComponent,
  public val savedStateHandle: SavedStateHandle,
) : ViewModelComponent {
  /**
   * Indices run from 0 to 23 with no repeats, but history takes 5 and report takes 4, so field
   * order does not follow index order.
   */
  public val mainViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(component, this, 0)

  public val onboardingViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(component, this, 1)

  public val generateViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(component, this, 2)

  public val resultViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(component, this, 3)

  /**
   * DoubleCheck.provider memoizes: the first get creates the value, and every later get on this
   * AppComponent returns that same value, even under concurrent callers.
   */
  public val historyViewModelProvider: Provider<Any> =
      DoubleCheck.provider(SwitchingProvider<Any>(component, this, 5))

  public val reportViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(component, this, 4)

  public val settingsViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(component, this, 6)

  public val loginViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(component,
      this, 7)

  public val promoViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(component, this, 8)

  public val surveyViewModelProvider: SwitchingProvider<Any> =
      SwitchingProvider(component, this, 9)

  public val questionViewModelProvider: SwitchingProvider<Any> =
      SwitchingProvider(component, this, 10)

  public val studioViewModelProvider: SwitchingProvider<Any> =
      SwitchingProvider(component, this, 11)

  public val generateViewModelProvider2: SwitchingProvider<Any> = SwitchingProvider(component, this, 12)

  public val huggingViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(component, this, 13)

  public val assistedTxt2VidViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(component, this, 14)

  public val assistedImg2VidViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(component, this, 15)

  public val paywallViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(component, this, 16)

  public val subscriptionsPaywallViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(component, this, 17)

  public val paywallCreditViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(component, this, 18)

  public val paywallFlashSaleViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(component,
      this, 19)

  public val paywallCancelViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(component,
      this, 20)

  public val paywallViewModelProvider2: SwitchingProvider<Any> = SwitchingProvider(component, this, 21)

  public val networkMonitor: SwitchingProvider<Any> = SwitchingProvider(component, this, 22)

  public val appScopeProvider: SwitchingProvider<Any> = SwitchingProvider(component, this, 23)

  /**
   * Returns a new UserSync on each call, built from the current values of the singleton's
   * userRepository and localDataSource providers.
   */
  public fun userSync(): UserSync {
    return UserSync(component.userRepository.get(), component.localDataSource.get())
  }

  /**
   * Also builds a new object per call, which the static factory below relies on.
   */
  public fun updateUserMembershipUseCase(): UpdateUserMembershipUseCase {
    return UpdateUserMembershipUseCase(component.userRepository.get(), component.localDataSource.get())
  }

  public companion object {
    /**
     * Static entry point that builds a GenerateVideoUseCase from the singleton's generate
     * repository, local data source and analytics manager, plus a fresh membership use case.
     */
    @JvmStatic
    public fun createUseCaseInstance(appComponent: AppComponent): GenerateVideoUseCase = GenerateVideoUseCase(appComponent.component.generateRepository.get(), appComponent.component.localDataSource.get(), appComponent.updateUserMembershipUseCase(), appComponent.component.analyticManager.get())
  }
}
