/*
 * Suspends while collecting the view model's state into a kind-1 StateCollector bound to the
 * fragment.
 */
package history

import app.generate.StateCollector
import com.callevel.videogen.ui.history.HistoryFragment

suspend fun collectHistoryState(
    fragment: HistoryFragment
) {
    fragment.viewModel.state.collect(
        StateCollector(1, fragment)
    )
}
