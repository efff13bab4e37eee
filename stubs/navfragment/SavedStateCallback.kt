package navfragment

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.savedstate.SavedStateRegistry
import app.navigation.q0

// Stands in for NavHostFragment's two saved-state providers, merged by R8: kind 1 saves the
// fragment's graph id; kind 0 saves the controller's state, which the NavController2 stand-in does
// not keep, so it saves an empty bundle.
class SavedStateCallback(private val kind: Int, private val target: Any?) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle {
        val state = Bundle()
        if (kind == 1) {
            val graphId = (target as NavHostFragment).q0
            if (graphId != 0) state.putInt("android-support-nav:fragment:graphId", graphId)
        }
        return state
    }
}
