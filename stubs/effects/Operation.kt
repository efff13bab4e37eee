// Stand-in for a fragment special-effects operation: the fragment and the state it ends in.
package effects

import androidx.fragment.app.Fragment

class Operation(@JvmField val fragment: Fragment, @JvmField val finalState: Visibility)
