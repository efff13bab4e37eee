/*
 * Wraps a lazily created ViewModelOwner as a no-argument function that returns either its view
 * model store or its creation extras, depending on a fixed index.
 */
package app.generate

import viewmodel.ViewModelOwner

internal class LazyGetterLambda(
    private val lazy: Lazy<ViewModelOwner>,
    private val index: Int,
) : () -> Any {

    override fun invoke(): Any {
        // Even indexes 0 to 16 return viewModelStore(); odd, negative and above-16 indexes return
        // creationExtras(), so 4 gives the store and 17 the extras. The first read of lazy.value
        // creates the owner.
        return when (index) {
            0 -> lazy.value.viewModelStore()
            1 -> lazy.value.creationExtras()
            2 -> lazy.value.viewModelStore()
            3 -> lazy.value.creationExtras()
            4 -> lazy.value.viewModelStore()
            5 -> lazy.value.creationExtras()
            6 -> lazy.value.viewModelStore()
            7 -> lazy.value.creationExtras()
            8 -> lazy.value.viewModelStore()
            9 -> lazy.value.creationExtras()
            10 -> lazy.value.viewModelStore()
            11 -> lazy.value.creationExtras()
            12 -> lazy.value.viewModelStore()
            13 -> lazy.value.creationExtras()
            14 -> lazy.value.viewModelStore()
            15 -> lazy.value.creationExtras()
            16 -> lazy.value.viewModelStore()
            else -> lazy.value.creationExtras()
        }
    }
}
