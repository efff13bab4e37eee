/*
 * Supplies the two shared DiffUtil item callbacks that the adapters here use to match rows and
 * compare their contents.
 */
package app.paywall.items

import androidx.recyclerview.widget.DiffUtil

// Mode 0 compares plain strings, any other mode compares package models.
class PaywallItemCallback private constructor(val mode: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        if (mode == 0) {
            // String mode uses equality for both checks, so a changed string counts as one row
            // removed and another inserted.
            return (oldItem as String) == (newItem as String)
        }
        // Two package models count as the same row when their package identifiers match.
        return (oldItem as PackageUiModel).aPackage.identifier == (newItem as PackageUiModel).aPackage.identifier
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        if (mode == 0) {
            return ((oldItem as String) == (newItem as String))
        }
        // Only isSelected is compared, so a row whose texts or prices change while its selection
        // stays the same is not rebound.
        return ((oldItem as PackageUiModel).isSelected == (newItem as PackageUiModel).isSelected)
    }

    companion object {
        /**
         * The constructor is private, so these two instances are the only ones.
         */
        val STRING_ITEM_CALLBACK = PaywallItemCallback(0)
        val PACKAGE_ITEM_CALLBACK = PaywallItemCallback(1)
    }
}
