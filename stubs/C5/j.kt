// Stand-in for Material's Snackbar under the obfuscated name C5.j; hands on to the real Snackbar.
// h is make (short duration), e is setAnchorView, i() is show; the field i, the bar's view that takes
// the animation mode in the original, is the Snackbar itself here.
package C5

import android.view.View
import com.google.android.material.snackbar.Snackbar

class j private constructor(@JvmField val i: Snackbar) {

    fun e(anchor: View) {
        i.setAnchorView(anchor)
    }

    fun i() {
        i.show()
    }

    companion object {
        @JvmStatic
        fun h(view: View, text: CharSequence): j = j(Snackbar.make(view, text, Snackbar.LENGTH_SHORT))
    }
}
