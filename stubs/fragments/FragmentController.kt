// Stand-in for androidx.fragment's FragmentManager as Delegator's activity-result callback uses it: the
// requests launched for a result, newest last, and the store of its fragments by who.
package fragments

import androidx.fragment.app.Fragment
import java.util.ArrayDeque

class FragmentController {
    @JvmField
    val launchedRequests = ArrayDeque<LaunchedRequest>()

    @JvmField
    val store = Store()

    class Store {
        @JvmField
        val fragments: MutableMap<String, Fragment> = HashMap()

        fun findByWho(who: String): Fragment? = fragments[who]
    }
}
