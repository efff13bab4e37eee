package analytics

import com.callevel.videogen.ui.main.MainActivity

// Callbacks chosen by kind: 0 initializes each analytics tool for the activity.
class ToolCallback(val kind: Int, val target: Any) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (kind) {
            0 -> (item as AnalyticsTool).initialize(target as MainActivity)
            else -> throw IllegalArgumentException("Unknown callback kind $kind")
        }
    }
}
