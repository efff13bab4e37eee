// Stand-in for Material's clear-text end icon of a text field (ViewClickDispatcher kind 5):
// updateState refreshes the icon after the text was cleared; this stand-in draws no icon.
package textinput

import android.widget.EditText

class SearchBarController(@JvmField val editText: EditText?) {
    fun updateState() {
    }
}
