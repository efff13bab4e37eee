// Stand-in for the Media3 player-control view that ViewClickDispatcher's library kinds (0-3) work on:
// its expanded state, its player, the settings popup (dialog) with its two menus, and the labels of
// the track-selection tab (tabChoiceView).
package app.listener

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView

class PlayerControllerView(
    context: Context,
    @JvmField val firstMenu: RecyclerView.Adapter<*>,
    @JvmField val secondMenu: RecyclerView.Adapter<*>
) : FrameLayout(context) {

    @JvmField
    var player: Player? = null

    @JvmField
    val tabChoiceView = TabChoiceView()

    @JvmField
    val anchorView: View = this

    private val menuView = RecyclerView(context)

    @JvmField
    val dialog = PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

    private var expanded = false

    val isExpanded: Boolean
        get() = expanded

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    fun showMenu(menu: RecyclerView.Adapter<*>, anchor: View) {
        menuView.adapter = menu
        dialog.showAsDropDown(anchor)
    }

    class TabChoiceView {
        @JvmField
        val mediaLabels = arrayOfNulls<String>(2)
    }
}
