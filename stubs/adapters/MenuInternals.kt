// Stand-in for package-private fields of AppCompat's ActionMenuView and Toolbar, and the private provider
// list of androidx.core's MenuHostHelper, that Delegator's inlined menu callbacks read under R8 names:
// ActionMenuView.O its OnMenuItemClickListener, ActionMenuView.J its MenuBuilder.Callback, Toolbar.V_3 its
// MenuHostHelper, Toolbar.a0 its OnMenuItemClickListener. Read on the real classes by reflection.
package adapters

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider

private fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

private val menuItemClickListenerField = field(ActionMenuView::class.java, "mOnMenuItemClickListener")
private val menuBuilderCallbackField = field(ActionMenuView::class.java, "mMenuBuilderCallback")
private val menuHostHelperField = field(Toolbar::class.java, "mMenuHostHelper")
private val toolbarItemClickListenerField = field(Toolbar::class.java, "mOnMenuItemClickListener")
private val menuProvidersField = field(MenuHostHelper::class.java, "mMenuProviders")

val ActionMenuView.O: ActionMenuView.OnMenuItemClickListener?
    get() = menuItemClickListenerField.get(this) as ActionMenuView.OnMenuItemClickListener?

val ActionMenuView.J: MenuBuilder.Callback?
    get() = menuBuilderCallbackField.get(this) as MenuBuilder.Callback?

val Toolbar.V_3: MenuHostHelper
    get() = menuHostHelperField.get(this) as MenuHostHelper

val Toolbar.a0: Toolbar.OnMenuItemClickListener?
    get() = toolbarItemClickListenerField.get(this) as Toolbar.OnMenuItemClickListener?

@Suppress("UNCHECKED_CAST")
val MenuHostHelper.providers: List<MenuProvider>
    get() = menuProvidersField.get(this) as List<MenuProvider>
