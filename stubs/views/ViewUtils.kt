// Stand-in for the special-effects helper that reads a view's visibility as a Visibility.
package views

import android.view.View
import effects.Visibility

object ViewUtils {
    @JvmStatic
    fun getVisibility(view: View): Visibility {
        return when (view.visibility) {
            View.VISIBLE -> Visibility.VISIBLE
            View.INVISIBLE -> Visibility.INVISIBLE
            else -> Visibility.GONE
        }
    }
}
