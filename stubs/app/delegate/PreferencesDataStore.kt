package app.delegate

import binding.Binding
import com.google.gson.internal.e_2

// Stands in for the library component that DelegatingHandler's component factory creates from its
// dependencies.
class PreferencesDataStore(
    @JvmField val first: Binding,
    @JvmField val second: Binding,
    @JvmField val third: Binding,
    @JvmField val fourth: Binding,
    @JvmField val firstFactory: InstanceFactory,
    @JvmField val secondFactory: InstanceFactory,
    @JvmField val extra: e_2,
)
