/*
 * Holds the binding of one string row, whose root must be a ConstraintLayout.
 */
package app.paywall.items

import androidx.recyclerview.widget.RecyclerView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.StringItemBinding

class StringViewHolder(val binding: StringItemBinding) : RecyclerView.ViewHolder(binding.root as ConstraintLayout)
