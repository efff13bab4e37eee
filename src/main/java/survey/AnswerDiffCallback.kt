/*
 * Tells the list differ when two answers are the same row and when that row must be redrawn.
 */
package survey

import androidx.recyclerview.widget.DiffUtil

object AnswerDiffCallback : DiffUtil.ItemCallback<Answer>() {
    override fun areItemsTheSame(oldItem: Answer, newItem: Answer): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Answer, newItem: Answer): Boolean {
        // Only selection is compared, so a changed description or icon alone does not rebind the
        // row.
        return oldItem.isSelected == newItem.isSelected
    }
}
