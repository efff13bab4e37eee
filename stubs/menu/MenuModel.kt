// AppCompat's MenuBuilder under an invented name.
package menu

import androidx.appcompat.view.menu.MenuBuilder

typealias MenuModel = MenuBuilder
