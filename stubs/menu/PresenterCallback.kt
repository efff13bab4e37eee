// Stand-in for AppCompat's MenuPresenter.Callback: a menu closed; a (sub)menu opens.
package menu

import androidx.appcompat.view.menu.MenuBuilder

interface PresenterCallback {
    fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean)

    fun onOpenMenu(menu: MenuBuilder): Boolean
}
