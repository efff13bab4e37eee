/*
 * Runs the history selection action mode. While it is open, the activity's bottom navigation bar
 * is hidden, and action_save deletes the selected videos. On close, the bar is restored, the
 * fragment's actionMode is cleared and every video is unselected.
 */
package history

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.viewModelScope
import com.callevel.videogen.R
import com.callevel.videogen.ui.history.HistoryFragment
import com.callevel.videogen.ui.main.MainActivity
import kotlinx.coroutines.launch

class SelectionActionModeCallback(
    val fragment: HistoryFragment
) : ActionMode.Callback {
    override fun onCreateActionMode(
        mode: ActionMode?,
        menu: Menu?
    ): Boolean {
        mode?.menuInflater?.inflate(R.menu.menu_history_selection_mode, menu)
        // requireActivity throws if the fragment is detached, and the cast throws unless the host
        // is MainActivity.
        val mainActivity = fragment.requireActivity() as com.callevel.videogen.ui.main.MainActivity
        mainActivity.binding.bottomNavigationBar.visibility = View.GONE
        return true
    }

    /**
     * Returning false tells the framework that the menu was not changed.
     */
    override fun onPrepareActionMode(
        mode: ActionMode?,
        menu: Menu?
    ): Boolean = false

    override fun onActionItemClicked(
        mode: ActionMode?,
        item: MenuItem?
    ): Boolean {
        return when (item?.itemId) {
            R.id.action_save -> {
                val viewModel = fragment.viewModel
                val videos = viewModel.mutableState.value.videos
                // The selection is copied before launching, so the coroutine keeps this list even
                // after mode.finish below leads to onDestroyActionMode clearing isSelected in
                // state.
                val selectedVideos = videos.filter { it.isSelected }
                viewModel.viewModelScope.launch {
                    deleteSelections(selectedVideos, viewModel)
                }
                mode?.finish()
                true
            }
            else -> false
        }
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        val mainActivity = fragment.requireActivity() as com.callevel.videogen.ui.main.MainActivity
        mainActivity.binding.bottomNavigationBar.visibility = View.VISIBLE
        fragment.actionMode = null
        val state = fragment.viewModel.mutableState
        // The read, copy and compareAndSet steps repeat until no other update lands in between, so
        // a concurrent writer's change is not overwritten.
        while (true) {
            val oldState = state.value
            val copied = oldState.copy(videos = oldState.videos.map { it.copy(isSelected = false) })
            if (state.compareAndSet(oldState, copied)) break
        }
    }
}
