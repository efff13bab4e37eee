// Stand-in for the Play-services measurement singleton: getInstance gives it for a context, monitor is its
// logger, and checkReady checks a component was initialised.
package analytics

import android.content.Context

class Measurement private constructor() {
    @JvmField
    val monitor = Monitor()

    companion object {
        private val instance = Measurement()

        @JvmStatic
        fun getInstance(context: Context, params: Any?, elapsedRealtime: Any?): Measurement = instance

        @JvmStatic
        fun checkReady(component: Any?) {
            checkNotNull(component) { "Component not created" }
        }
    }
}
