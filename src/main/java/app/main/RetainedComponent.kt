package app.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras

public class RetainedComponent(
  public val component: SingletonComponent,
) {
  // Builds the app's view models with their constructor arguments; the base activity and
  // fragment hand it out as their default factory.
  public val viewModelFactory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
      val appComponent = AppComponent(component, this@RetainedComponent, extras.createSavedStateHandle())
      val provider = appComponent.getHiltViewModelMap()[modelClass]
          ?: throw IllegalArgumentException("No view model provider for ${modelClass.name}")
      @Suppress("UNCHECKED_CAST")
      return provider.get() as T
    }
  }
}
