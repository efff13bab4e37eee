/*
 * Holds one card binding for a RecyclerView row, keeping the adapter passed as listener alongside
 * it.
 */
package survey

import androidx.recyclerview.widget.RecyclerView
import app.binding.CardHolderBinding
import app.paywall.items.PaywallAdapter

class AnswerViewHolder(
    val listener: PaywallAdapter,
    val binding: CardHolderBinding
) : RecyclerView.ViewHolder(binding.root) {
}
