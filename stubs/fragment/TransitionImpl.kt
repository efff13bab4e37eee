// Stand-in for androidx.fragment's FragmentTransitionImpl: applyEpicenter sets the epicenter to the
// view's bounds on screen.
package fragment

import android.graphics.Rect
import android.view.View

object TransitionImpl {
    @JvmStatic
    fun applyEpicenter(view: View?, epicenter: Rect) {
        if (view != null) {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            epicenter.set(location[0], location[1], location[0] + view.width, location[1] + view.height)
        }
    }
}
