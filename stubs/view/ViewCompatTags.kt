// Stands in for androidx.core's ViewCompat: performReceive = performReceiveContent.
package view

import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import widget.ReceiverView

object ViewCompatTags {
    /**
     * Takes only a ReceiverView, while ViewCompat.performReceiveContent accepts any View.
     */
    @JvmStatic
    fun performReceive(view: ReceiverView, payload: ContentInfoCompat): ContentInfoCompat? =
        ViewCompat.performReceiveContent(view, payload)
}
