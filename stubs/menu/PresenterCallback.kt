// Stand-in for AppCompat's MenuPresenter.Callback: a menu closed; a (sub)menu opens.
package menu

interface PresenterCallback {
    fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean)

    fun onOpenMenu(menu: MenuModel): Boolean
}
