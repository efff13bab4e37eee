/*
 * Supplies, on each invoke, one of two values from a lazily resolved ViewModelStoreOwner: its
 * viewModelStore, or the CreationExtras it offers by default. The constructor's index alone picks
 * which, through a fixed when over 0 to 26 plus a fallback, so instances built with different
 * indices act as distinct no-argument producers. Because it extends Lambda with arity 0 and
 * implements Function0, an instance fits anywhere a () -> Any is expected. The owner is read
 * through lazy.value only inside invoke and never at construction.
 */
package history

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Even indices yield the owner's ViewModelStore, odd ones its default creation extras.
class ViewModelOwnerLambda(
    val lazy: Lazy<ViewModelStoreOwner>,
    val index: Int,
) : Lambda<Any>(0), Function0<Any> {

    /**
     * The result is typed Any, so callers must cast it to ViewModelStore or CreationExtras to
     * match the index they passed; a mismatched cast throws ClassCastException.
     */
    override fun invoke(): Any {
        // Every branch returns, so the when yields no value of its own. Trace: index 4 hits a
        // store branch, index 5 an extras branch, and index 27 or -1 reaches else and gets extras.
        when (index) {
            // Resolves the owner through the Lazy on this call, then hands back its store as it
            // is.
            0 -> return lazy.value.viewModelStore
            1 -> {
                // owner and hasOwner are the same reference; the second name only feeds the type
                // check below.
                val owner = lazy.value
                val hasOwner = owner
                // An owner that does not implement HasDefaultViewModelProviderFactory gives null
                // here instead of a failed cast.
                val h = (if (hasOwner is HasDefaultViewModelProviderFactory) hasOwner else null)
                // When the owner offers no default factory, CreationExtras.Empty is returned, so
                // this branch never returns null.
                val extras = if (h != null) h.defaultViewModelCreationExtras else CreationExtras.Empty
                return extras
            }

            // Same store lookup as index 0; each even index up to 26 repeats it.
            2 -> return lazy.value.viewModelStore
            // Same extras lookup as index 1.
            3 -> {
                val owner = lazy.value
                val hasOwner = owner
                val h = (if (hasOwner is HasDefaultViewModelProviderFactory) hasOwner else null)
                val extras = if (h != null) h.defaultViewModelCreationExtras else CreationExtras.Empty
                return extras
            }

            // Store lookup, identical to index 0.
            4 -> return lazy.value.viewModelStore
            // Extras lookup, identical to index 1.
            5 -> {
                val owner = lazy.value
                val hasOwner = owner
                val h = (if (hasOwner is HasDefaultViewModelProviderFactory) hasOwner else null)
                val extras = if (h != null) h.defaultViewModelCreationExtras else CreationExtras.Empty
                return extras
            }

            6 -> return lazy.value.viewModelStore
            7 -> {
                val owner = lazy.value
                val hasOwner = owner
                val h = (if (hasOwner is HasDefaultViewModelProviderFactory) hasOwner else null)
                val extras = if (h != null) h.defaultViewModelCreationExtras else CreationExtras.Empty
                return extras
            }

            8 -> return lazy.value.viewModelStore
            9 -> {
                val owner = lazy.value
                val hasOwner = owner
                val h = (if (hasOwner is HasDefaultViewModelProviderFactory) hasOwner else null)
                val extras = if (h != null) h.defaultViewModelCreationExtras else CreationExtras.Empty
                return extras
            }

            10 -> return lazy.value.viewModelStore
            11 -> {
                val owner = lazy.value
                val hasOwner = owner
                val h = (if (hasOwner is HasDefaultViewModelProviderFactory) hasOwner else null)
                val extras = if (h != null) h.defaultViewModelCreationExtras else CreationExtras.Empty
                return extras
            }

            // Store lookup, as for index 0.
            12 -> return lazy.value.viewModelStore
            // Extras lookup, as for index 1.
            13 -> {
                val owner = lazy.value
                val hasOwner = owner
                val h = (if (hasOwner is HasDefaultViewModelProviderFactory) hasOwner else null)
                val extras = if (h != null) h.defaultViewModelCreationExtras else CreationExtras.Empty
                return extras
            }

            14 -> return lazy.value.viewModelStore
            15 -> {
                val owner = lazy.value
                val hasOwner = owner
                val h = (if (hasOwner is HasDefaultViewModelProviderFactory) hasOwner else null)
                val extras = if (h != null) h.defaultViewModelCreationExtras else CreationExtras.Empty
                return extras
            }

            16 -> return lazy.value.viewModelStore
            17 -> {
                val owner = lazy.value
                val hasOwner = owner
                val h = (if (hasOwner is HasDefaultViewModelProviderFactory) hasOwner else null)
                val extras = if (h != null) h.defaultViewModelCreationExtras else CreationExtras.Empty
                return extras
            }

            18 -> return lazy.value.viewModelStore
            19 -> {
                val owner = lazy.value
                val hasOwner = owner
                val h = (if (hasOwner is HasDefaultViewModelProviderFactory) hasOwner else null)
                val extras = if (h != null) h.defaultViewModelCreationExtras else CreationExtras.Empty
                return extras
            }

            // Store lookup, as for index 0.
            20 -> return lazy.value.viewModelStore
            // Extras lookup, as for index 1.
            21 -> {
                val owner = lazy.value
                val hasOwner = owner
                val h = (if (hasOwner is HasDefaultViewModelProviderFactory) hasOwner else null)
                val extras = if (h != null) h.defaultViewModelCreationExtras else CreationExtras.Empty
                return extras
            }

            22 -> return lazy.value.viewModelStore
            23 -> {
                val owner = lazy.value
                val hasOwner = owner
                val h = (if (hasOwner is HasDefaultViewModelProviderFactory) hasOwner else null)
                val extras = if (h != null) h.defaultViewModelCreationExtras else CreationExtras.Empty
                return extras
            }

            24 -> return lazy.value.viewModelStore
            25 -> {
                val owner = lazy.value
                val hasOwner = owner
                val h = (if (hasOwner is HasDefaultViewModelProviderFactory) hasOwner else null)
                val extras = if (h != null) h.defaultViewModelCreationExtras else CreationExtras.Empty
                return extras
            }

            // Index 26 is the highest that yields the store; 28 and any larger even value fall
            // through to else.
            26 -> return lazy.value.viewModelStore
            else -> {
                // Reached for any index outside 0 to 26. It runs the same extras lookup as index
                // 1, so an out-of-range index yields extras instead of throwing.
                val owner = lazy.value
                val hasOwner = owner
                val h = (if (hasOwner is HasDefaultViewModelProviderFactory) hasOwner else null)
                val extras = if (h != null) h.defaultViewModelCreationExtras else CreationExtras.Empty
                return extras
            }
        }
    }
}
