// Stand-in for AppCompat's MenuBuilder.Callback: an item was selected; the menu's mode changed
// (dismissPopup).
package menu

import android.view.MenuItem

interface MenuCallback {
    fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean

    fun dismissPopup(menu: MenuModel)
}
