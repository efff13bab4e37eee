// Stand-in for androidx.fragment's transition effect (DispatchRunnable mode 12): whether it pops,
// and its shared elements by name.
package fragment

import android.view.View

class TransitionEffect(@JvmField val isPop: Boolean, @JvmField val sharedElements: Map<String, View>)
