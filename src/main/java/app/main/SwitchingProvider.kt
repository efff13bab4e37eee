/*
 * Builds each of the app's view models on demand. get switches on the index fixed at construction
 * and calls that view model's constructor. Its dependencies come from the singleton graph and from
 * the AppComponent made for the current request. The singleton providers are shared, but every
 * helper constructed directly in this file is new on each get, so two view models never share one.
 * getHiltViewModelMap pairs each view model class with a provider property of AppComponent, and
 * RetainedComponent's factory looks that provider up by the requested class.
 */
package app.main

import app.assisted.txt2vid.AssistedTxt2VidViewModel
import app.databinding.settings.SettingsViewModel
import app.img2vid.AssistedImg2VidViewModel
import app.paywall.cancel.PaywallCancelViewModel
import app.paywall.credits.PaywallCreditViewModel
import app.paywall.flashsale.PaywallFlashSaleViewModel
import app.paywall.items.SubscriptionsPaywallViewModel
import app.startup.VideoGenerator
import app.studio.hugging.HuggingViewModel
import studio.StudioViewModel
import app.generation.GenerateVideoUseCase
import app.login.LoginViewModel
import app.main.flow.MainViewModel
import app.polling.PollingUseCase
import app.promo.PromoViewModel
import app.result.ResultViewModel
import app.startup.SessionInitializer
import app.startup.SyncPurchasesUseCase
import app.startup.UpdateUserMembershipUseCase
import app.startup.UsePromoUseCase
import dagger.internal.Provider
import history.HistoryViewModel
import onboarding.OnboardingViewModel
import report.ui.ReportViewModel
import survey.QuestionViewModel
import survey.SurveyViewModel

/**
 * The casts to T are unchecked, so the index and the type the caller expects must agree. A
 * mismatch only fails where the result is first used as T.
 */
public class SwitchingProvider<T>(
  public val component: SingletonComponent,
  public val appComponent: AppComponent,
  public val index: Int,
) : Provider<T> {
  /**
   * Indices run from 0 to 21 with one view model each; any other value throws an AssertionError
   * that carries the index.
   */
  public override fun `get`(): T {
    when (index) {
      0 -> {
        // Each MainViewModel gets a new PollingUseCase over the shared remote source and a new
        // SessionInitializer.
        val localreturn: MainViewModel = MainViewModel(
            PollingUseCase(component.remoteSource.get()),
            component.localDataSource.get(),
            component.generateRepository.get(),
            component.analyticManager.get(),
            sessionInitializer(),
        )
        return localreturn as T
      }
      1 -> return OnboardingViewModel(component.localDataSource.get()) as T
      // Two classes are named GenerateViewModel, one in app.generate and one in app.generate2, so
      // both are written fully qualified here and in the map. Index 2 builds the first and index
      // 12 the second.
      2 -> return app.generate.GenerateViewModel(
          component.generateRepository.get(),
          AppComponent.createUseCaseInstance(appComponent),
          component.localDataSource.get(),
          component.generateConfigLoader.get(),
          component.context(),
      ) as T
      // The result and report view models also receive the SavedStateHandle made from this
      // request's CreationExtras.
      3 -> return ResultViewModel(component.generateRepository.get(), component.userRepository.get(),
          appComponent.savedStateHandle) as T
      4 -> return ReportViewModel(component.generateRepository.get(), component.userRepository.get(),
          appComponent.savedStateHandle) as T
      5 -> return HistoryViewModel(component.generateRepository.get(), component.userRepository.get()) as T
      // Indices 6 and 16 each get their own SyncPurchasesUseCase from the helper below.
      6 -> return SettingsViewModel(component.localDataSource.get(), syncPurchasesUseCase()) as T
      7 -> return LoginViewModel(component.userRepository.get()) as T
      // The promo use case is put together inline from the user repository and two AppComponent
      // members.
      8 -> return PromoViewModel(UsePromoUseCase(component.userRepository.get(), appComponent.userSync(),
          appComponent.updateUserMembershipUseCase()), component.analyticManager.get()) as T
      9 -> return SurveyViewModel() as T
      10 -> return QuestionViewModel() as T
      11 -> return StudioViewModel(component.toolRegistry.get(), component.localDataSource.get(),
          component.remoteConfigHolder.get()) as T
      // Indices 12 and 13 take the same six arguments in the same order. Each wraps a new use case
      // from createUseCaseInstance in its own VideoGenerator.
      12 -> return app.generate2.GenerateViewModel(component.context(), component.localDataSource.get(),
          VideoGenerator(AppComponent.createUseCaseInstance(appComponent)), component.toolRegistry.get(),
          component.generateConfigLoader.get(), appComponent.savedStateHandle) as T
      13 -> return HuggingViewModel(component.context(), component.localDataSource.get(),
          VideoGenerator(AppComponent.createUseCaseInstance(appComponent)), component.toolRegistry.get(),
          component.generateConfigLoader.get(), appComponent.savedStateHandle) as T
      // The assisted text and image view models share their first arguments; only the image one
      // also receives the context.
      14 -> return AssistedTxt2VidViewModel(component.toolRegistry.get(), AppComponent.createUseCaseInstance(appComponent),
          component.localDataSource.get(), appComponent.savedStateHandle) as T
      15 -> return AssistedImg2VidViewModel(component.toolRegistry.get(), AppComponent.createUseCaseInstance(appComponent),
          component.localDataSource.get(), component.context(), appComponent.savedStateHandle) as T
      // There are also two PaywallViewModel classes: index 16 builds the one in app.paywall and
      // index 21 the one in the paywall package.
      16 -> return app.paywall.PaywallViewModel(appComponent.userSync(), component.localDataSource.get(),
          appComponent.updateUserMembershipUseCase(), syncPurchasesUseCase(), component.analyticManager.get()) as T
      // Indices 17 to 21 build view models that take no constructor arguments.
      17 -> return SubscriptionsPaywallViewModel() as T
      18 -> return PaywallCreditViewModel() as T
      19 -> return PaywallFlashSaleViewModel() as T
      20 -> return PaywallCancelViewModel() as T
      21 -> return paywall.PaywallViewModel() as T
      else -> throw AssertionError(index)
    }
  }

  /**
   * Gathers the seven dependencies the session initializer needs. Only index 0 calls it, so each
   * MainViewModel gets a fresh initializer.
   */
  private fun sessionInitializer(): SessionInitializer = SessionInitializer(
      component.context(),
      component.analyticManager.get(),
      component.localDataSource.get(),
      component.generateRepository.get(),
      appComponent.updateUserMembershipUseCase(),
      appComponent.userSync(),
      component.videoCache.get(),
  )

  /**
   * Indices 6 and 16 call this helper, and each call builds a new SyncPurchasesUseCase.
   */
  private fun syncPurchasesUseCase(): SyncPurchasesUseCase = SyncPurchasesUseCase(
      appComponent.userSync(),
      appComponent.updateUserMembershipUseCase(),
      component.generateRepository.get(),
      component.localDataSource.get(),
  )
}

/**
 * The map is rebuilt on every call and lists 22 classes, with the two same-named pairs told apart
 * by package. Keys are exact classes, so a subclass or an unlisted view model finds no provider,
 * and RetainedComponent's factory then throws IllegalArgumentException.
 */
public fun AppComponent.getHiltViewModelMap(): Map<Class<*>, Provider<Any>> = mapOf(
    MainViewModel::class.java to mainViewModelProvider,
    OnboardingViewModel::class.java to onboardingViewModelProvider,
    app.generate.GenerateViewModel::class.java to generateViewModelProvider,
    ResultViewModel::class.java to resultViewModelProvider,
    ReportViewModel::class.java to reportViewModelProvider,
    HistoryViewModel::class.java to historyViewModelProvider,
    SettingsViewModel::class.java to settingsViewModelProvider,
    LoginViewModel::class.java to loginViewModelProvider,
    PromoViewModel::class.java to promoViewModelProvider,
    SurveyViewModel::class.java to surveyViewModelProvider,
    QuestionViewModel::class.java to questionViewModelProvider,
    StudioViewModel::class.java to studioViewModelProvider,
    app.generate2.GenerateViewModel::class.java to generateViewModelProvider2,
    HuggingViewModel::class.java to huggingViewModelProvider,
    AssistedTxt2VidViewModel::class.java to assistedTxt2VidViewModelProvider,
    AssistedImg2VidViewModel::class.java to assistedImg2VidViewModelProvider,
    app.paywall.PaywallViewModel::class.java to paywallViewModelProvider,
    SubscriptionsPaywallViewModel::class.java to subscriptionsPaywallViewModelProvider,
    PaywallCreditViewModel::class.java to paywallCreditViewModelProvider,
    PaywallFlashSaleViewModel::class.java to paywallFlashSaleViewModelProvider,
    PaywallCancelViewModel::class.java to paywallCancelViewModelProvider,
    paywall.PaywallViewModel::class.java to paywallViewModelProvider2,
)
