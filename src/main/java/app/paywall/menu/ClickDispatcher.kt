/*
 * Serves as the single click listener for rows of several adapters, with kind choosing how owner
 * and item are cast and what runs. A kind that does not match the actual adapter or item type
 * throws ClassCastException on click.
 */
package app.paywall.menu

import com.callevel.videogen.ui.main.ConsumerAdapter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import analytics.ToolCallback
import app.model.Tool
import app.paywall.items.PackageUiModel
import app.paywall.items.PaywallAdapter
import app.paywall.items.SubscriptionsPaywallUiState as PaywallState
import app.paywall.items.SubscriptionsPaywallData
import com.callevel.videogen.ui.paywall.subscriptions.SubscriptionsPaywallFragment
import history.HistoryVideoUiItem
import history.VideoAdapter
import studio.ToolAdapter
import survey.Answer

class ClickDispatcher(val owner: RecyclerView.Adapter<*>, val item: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (owner as MenuAdapter).onMenuItemClick(item as MenuItem)
            1 -> (owner as VideoAdapter).onItemClick((item as HistoryVideoUiItem).video)
            2 -> {
                val item = item as PackageUiModel
                val fragment = ((owner as PaywallAdapter).listener as ConsumerAdapter).target as SubscriptionsPaywallFragment
                val viewModel = fragment.paywallViewModel
                val target = item.aPackage
                viewModel.selectedPackage = target
                // A compare-and-set retry loop. If another writer changes the state between
                // reading and writing, the update is redone on the fresh value, so neither change
                // is lost. Only packages whose identifier equals the tapped one end up selected.
                while (true) {
                    val current = viewModel.stateFlow.value as PaywallState
                    val updatedItems = current.data.packages.map { it.copy(isSelected = it.aPackage.identifier == target.identifier) }
                    val updated = current.copy(data = SubscriptionsPaywallData(current.data.title, updatedItems, current.data.benefits))
                    if (viewModel.stateFlow.compareAndSet(current, updated)) break
                }
            }
            3 -> {
                // The listener of a PaywallAdapter is cast here to ToolCallback, unlike kind 2,
                // which casts the same listener to ConsumerAdapter.
                val item = item as Answer
                ((owner as PaywallAdapter).listener as ToolCallback).invoke(item)
            }
            else -> (owner as ToolAdapter).onToolClick(item as Tool)
        }
    }
}
