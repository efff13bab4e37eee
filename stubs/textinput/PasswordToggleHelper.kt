// Stand-in for Material's password-toggle end icon of a text field (ViewClickDispatcher kind 7):
// updateToggleButtonRole refreshes the icon's accessibility role; this stand-in draws no icon.
package textinput

import android.widget.EditText

class PasswordToggleHelper(@JvmField val toggleView: EditText) {
    fun updateToggleButtonRole() {
    }
}
