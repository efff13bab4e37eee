// Stand-in for androidx.lifecycle's coroutine-scope extensions under the obfuscated name S_2:
// f is LifecycleOwner.lifecycleScope, h is ViewModel.viewModelScope.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object S_2 {
    @JvmStatic
    fun f(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun h(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
