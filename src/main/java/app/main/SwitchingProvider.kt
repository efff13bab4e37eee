package app.main

import app.main.flow.MainViewModel
import app.polling.TokenRepository
import app.startup.SessionInitializer
import dagger.internal.Provider
import ui.media.VideoCache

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
}

public fun AppComponent.getHiltViewModelMap(): Map<Class<*>, Provider<Any>> = mapOf(
    MainViewModel::class.java to analyticManager,
)
