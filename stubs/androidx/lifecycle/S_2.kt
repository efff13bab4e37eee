// Stand-in for lifecycle helpers that R8 merged under the obfuscated name S_2: f is
// LifecycleOwner.lifecycleScope, g the view-model store of an owner, h ViewModel.viewModelScope.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object S_2 {
    @JvmStatic
    fun f(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun g(owner: ViewModelStoreOwner): ViewModelStore = owner.viewModelStore

    @JvmStatic
    fun h(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
