// Stand-in for an unidentified dialog host whose content DialogClickListener kind 1 rebuilds and
// restores; no caller builds that kind.
package app.sheet

import android.app.Dialog
import android.os.Bundle
import android.view.View

interface ContentSheet {
    val currentDialog: Dialog?
    val pendingState: Bundle?

    fun createContentView(attach: Boolean): View

    fun applyState(state: Bundle)
}
