// Stand-in for AppCompat's MenuBuilder.Callback: an item was selected; the menu's mode changed
// (dismissPopup).
package menu

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder

interface MenuCallback {
    fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean

    fun dismissPopup(menu: MenuBuilder)
}
