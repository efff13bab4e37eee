package viewmodels

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import components.ComponentManager

// Hands a fragment the factory of the app's view models, in place of its default one.
object HiltViewModelFactories {
    @JvmStatic
    fun getFragmentFactory(fragment: Fragment, delegateFactory: ViewModelProvider.Factory): ViewModelProvider.Factory =
        ComponentManager(fragment).generatedComponent().viewModelFactory
}
