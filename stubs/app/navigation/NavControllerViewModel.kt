package app.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

// Stands in for the Navigation library's internal NavControllerViewModel and its factory.
class NavControllerViewModel : ViewModel() {
    companion object {
        @JvmField
        val FACTORY: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = NavControllerViewModel() as T
        }
    }
}
