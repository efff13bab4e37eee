/*
 * Pairs a menu row's binding with its MenuAdapter, which ClickDispatcher receives as owner.
 */
package app.paywall.menu

import androidx.recyclerview.widget.RecyclerView
import app.binding.FormBinding

class MenuViewHolder(
    val adapter: MenuAdapter,
    val binding: FormBinding,
) : RecyclerView.ViewHolder(binding.root)
