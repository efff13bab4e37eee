package viewmodel

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Stands in for lifecycle's ViewModelStoreOwner as the viewModels() producers read it: its store, and its
// default creation extras (empty when it has no default factory).
interface ViewModelOwner : ViewModelStoreOwner {
    fun viewModelStore(): ViewModelStore = viewModelStore

    fun creationExtras(): CreationExtras =
        (this as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
