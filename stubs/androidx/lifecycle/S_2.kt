package androidx.lifecycle

// Stands in for lifecycle helpers that R8 merged into one class (obfuscated as S_2); g gives the
// view-model store of an owner.
object S_2 {
    @JvmStatic
    fun g(owner: ViewModelStoreOwner): ViewModelStore = owner.viewModelStore
}
