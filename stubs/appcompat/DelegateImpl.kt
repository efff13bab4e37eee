// Stand-in for AppCompat's AppCompatDelegateImpl as Delegator's action-menu callbacks use it: the window
// whose callback hears of opened menus, and closeActionMenu, which tells it an action-bar menu closed.
package appcompat

import android.view.Window
import androidx.appcompat.view.menu.MenuBuilder

class DelegateImpl(@JvmField val window: Window) {
    fun closeActionMenu(menu: MenuBuilder) {
        window.callback?.onPanelClosed(108, menu)
    }
}
