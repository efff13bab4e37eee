package app.paywall.items

import N1.m0_2
import android.content.Context
import com.callevel.videogen.databinding.PackageItemBinding

class PackageViewHolder(val adapter: PaywallAdapter, val binding: PackageItemBinding) : m0_2(binding.root) {
    val context: Context = binding.root.context
}
