package spans

import android.text.style.ClickableSpan
import android.view.View

// A clickable span that runs the given action.
class ClickableSpanWrapper(private val action: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        action()
    }
}
