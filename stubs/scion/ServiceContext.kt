// Stand-in for the measurement service's context that holds its components (obfuscated in the first commit).
package scion

import android.content.Context
import com.google.android.gms.common.util.Clock
import defaults.DefaultValues

interface ServiceContext {
    val context: Context
    val config: ScionConfig
    val state: ScionState
    val helpers: ScionHelpers
    val scheduler: RenderersHolder
    val logger: ScionLogger
    val clock: Clock
    val defaults: DefaultValues

    companion object {
        @JvmStatic
        fun checkInitialized(component: Any?) {
            checkNotNull(component) { "Component not created" }
        }

        @JvmStatic
        fun checkActive(component: Any?) {
            checkNotNull(component) { "Component not created" }
        }
    }
}
