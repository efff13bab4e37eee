/*
 * Builds the popup once, in init. A vertical RecyclerView sits inside a PopupWindow that is sized
 * to its content, is focusable and has an elevated Material background. Callers show the menu
 * through popupWindow.
 */
package app.popup

import android.content.Context
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.paywall.menu.MenuAdapter
import app.paywall.menu.MenuItem
import com.google.android.material.shape.MaterialShapeDrawable

// A chip's drop-down: the items in a list inside a popup, which closes once one is picked.
class DropDownMenu(
    context: Context,
    items: List<MenuItem>,
    onPick: (MenuItem) -> Unit,
) {
    val popupWindow: PopupWindow

    init {
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
        }
        popupWindow = PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // This is 8dp in pixels, for example 24px on a screen with density 3. The same value also
        // drives the background's elevation overlay.
        val elevation = context.resources.displayMetrics.density * 8
        popupWindow.elevation = elevation
        popupWindow.setBackgroundDrawable(MaterialShapeDrawable.createWithElevationOverlay(context, elevation))
        // The adapter gets its own ArrayList copy of the items.
        list.adapter = MenuAdapter(ArrayList(items)) { item ->
            popupWindow.dismiss()
            onPick(item)
        }
    }
}
