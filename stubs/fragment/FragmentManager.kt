package fragment

import androidx.fragment.app.Fragment
import java.util.Deque

// Stands in for androidx.fragment's FragmentManager as far as its package-private state is read:
// the fragments waiting for an IntentSender result and the fragment store.
interface FragmentManager {
    val launchedFragments: Deque<*>
    val fragmentStore: FragmentStore

    interface FragmentStore {
        fun findFragmentByWho(who: String): Fragment?
    }
}
