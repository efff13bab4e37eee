// Stand-in for androidx.fragment's FragmentManager.LaunchedFragmentInfo: who started an activity for a
// result, and with which request code.
package fragments

class LaunchedRequest(@JvmField val who: String, @JvmField val requestCode: Int)
