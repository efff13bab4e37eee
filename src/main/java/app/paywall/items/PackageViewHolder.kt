/*
 * Keeps a package row's binding, its owning adapter for click dispatch, and the root context for
 * theme color lookups.
 */
package app.paywall.items

import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import com.callevel.videogen.databinding.PackageItemBinding

class PackageViewHolder(val adapter: PaywallAdapter, val binding: PackageItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val context: Context = binding.root.context
}
