// Stand-in for a row of the Media3 player-control settings menu (ViewClickDispatcher kind 2).
package app.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TabChoiceHolder(itemView: View, @JvmField val screenView: PlayerControllerView) : RecyclerView.ViewHolder(itemView) {
    fun position(): Int = bindingAdapterPosition
}
