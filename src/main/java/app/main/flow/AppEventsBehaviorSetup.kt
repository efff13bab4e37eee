package app.main.flow

import C3.K_2
import C3.v_2

// Turns on debug mode and adds app event logging; debug warnings come along when debug info is logged.
object AppEventsBehaviorSetup : () -> Unit {
    override fun invoke() {
        v_2.h = true
        val behavior = K_2.APP_EVENTS
        val behaviors = v_2.b
        synchronized(behaviors) {
            behaviors.add(behavior)
            if (behaviors.contains(K_2.GRAPH_API_DEBUG_INFO)) {
                val warning = K_2.GRAPH_API_DEBUG_WARNING
                if (!behaviors.contains(warning)) {
                    behaviors.add(warning)
                }
            }
        }
    }
}
