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
import app.polling.TokenRepository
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

public class SwitchingProvider<T>(
  public val component: SingletonComponent,
  public val appComponent: AppComponent,
  public val index: Int,
) : Provider<T> {
  public override fun `get`(): T {
    when (index) {
      0 -> {
        val localreturn: MainViewModel = MainViewModel(
            TokenRepository(component.remoteSource.get()),
            component.localDataSource.get(),
            component.generateRepository.get(),
            component.analyticManager.get(),
            sessionInitializer(),
        )
        return localreturn as T
      }
      1 -> return OnboardingViewModel(component.localDataSource.get()) as T
      2 -> return app.generate.GenerateViewModel(
          component.generateRepository.get(),
          AppComponent.createUseCaseInstance(appComponent),
          component.localDataSource.get(),
          component.generateConfigLoader.get(),
          component.context(),
      ) as T
      3 -> return ResultViewModel(component.generateRepository.get(), component.promptSyncRepository.get(),
          appComponent.savedStateHandle) as T
      4 -> return ReportViewModel(component.generateRepository.get(), component.promptSyncRepository.get(),
          appComponent.savedStateHandle) as T
      5 -> return HistoryViewModel(component.generateRepository.get(), component.promptSyncRepository.get()) as T
      6 -> return SettingsViewModel(component.localDataSource.get(), syncPurchasesUseCase()) as T
      7 -> return LoginViewModel(component.promptSyncRepository.get()) as T
      8 -> return PromoViewModel(UsePromoUseCase(component.promptSyncRepository.get(), appComponent.userSync(),
          appComponent.syncController()), component.analyticManager.get()) as T
      9 -> return SurveyViewModel() as T
      10 -> return QuestionViewModel() as T
      11 -> return StudioViewModel(component.toolRegistry.get(), component.localDataSource.get(),
          component.remoteConfigHolder.get()) as T
      12 -> return app.generate2.GenerateViewModel(component.context(), component.localDataSource.get(),
          VideoGenerator(AppComponent.createUseCaseInstance(appComponent)), component.toolRegistry.get(),
          component.generateConfigLoader.get(), appComponent.savedStateHandle) as T
      13 -> return HuggingViewModel(component.context(), component.localDataSource.get(),
          VideoGenerator(AppComponent.createUseCaseInstance(appComponent)), component.toolRegistry.get(),
          component.generateConfigLoader.get(), appComponent.savedStateHandle) as T
      14 -> return AssistedTxt2VidViewModel(component.toolRegistry.get(), AppComponent.createUseCaseInstance(appComponent),
          component.localDataSource.get(), appComponent.savedStateHandle) as T
      15 -> return AssistedImg2VidViewModel(component.toolRegistry.get(), AppComponent.createUseCaseInstance(appComponent),
          component.localDataSource.get(), component.context(), appComponent.savedStateHandle) as T
      16 -> return app.paywall.PaywallViewModel(appComponent.userSync(), component.localDataSource.get(),
          appComponent.syncController(), syncPurchasesUseCase(), component.analyticManager.get()) as T
      17 -> return SubscriptionsPaywallViewModel() as T
      18 -> return PaywallCreditViewModel() as T
      19 -> return PaywallFlashSaleViewModel() as T
      20 -> return PaywallCancelViewModel() as T
      21 -> return paywall.PaywallViewModel() as T
      else -> throw AssertionError(index)
    }
  }

  private fun sessionInitializer(): SessionInitializer = SessionInitializer(
      component.context(),
      component.analyticManager.get(),
      component.localDataSource.get(),
      component.generateRepository.get(),
      appComponent.syncController(),
      appComponent.userSync(),
      component.videoCache.get(),
  )

  private fun syncPurchasesUseCase(): SyncPurchasesUseCase = SyncPurchasesUseCase(
      appComponent.userSync(),
      appComponent.syncController(),
      component.generateRepository.get(),
      component.localDataSource.get(),
  )
}

public fun AppComponent.getHiltViewModelMap(): Map<Class<*>, Provider<Any>> = mapOf(
    MainViewModel::class.java to analyticManager,
    OnboardingViewModel::class.java to appContextHolder,
    app.generate.GenerateViewModel::class.java to remoteDataSourceFactory,
    ResultViewModel::class.java to remoteClient,
    ReportViewModel::class.java to localDataSource,
    HistoryViewModel::class.java to viewModelImplFactoryProvider,
    SettingsViewModel::class.java to dataStore,
    LoginViewModel::class.java to viewModelInitializer,
    PromoViewModel::class.java to generateRepository,
    SurveyViewModel::class.java to stateRepositoryModule,
    QuestionViewModel::class.java to firebaseRemoteConfig,
    StudioViewModel::class.java to remoteConfig,
    app.generate2.GenerateViewModel::class.java to apiServiceProvider,
    HuggingViewModel::class.java to remoteConfigRepository,
    AssistedTxt2VidViewModel::class.java to authRepository,
    AssistedImg2VidViewModel::class.java to userRepository,
    app.paywall.PaywallViewModel::class.java to fileRepository,
    SubscriptionsPaywallViewModel::class.java to videoRepository,
    PaywallCreditViewModel::class.java to settingsRepository,
    PaywallFlashSaleViewModel::class.java to subscriptionRepository,
    PaywallCancelViewModel::class.java to analyticsRepository,
    paywall.PaywallViewModel::class.java to cacheRepository,
)
