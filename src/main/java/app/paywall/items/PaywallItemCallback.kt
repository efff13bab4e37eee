package app.paywall.items

import N1.b_2

// Mode 0 compares plain strings, any other mode compares package models.
class PaywallItemCallback private constructor(val mode: Int) : b_2<Any>() {
    override fun b(oldItem: Any, newItem: Any): Boolean {
        if (mode == 0) {
            return (oldItem as String) == (newItem as String)
        }
        return (oldItem as PackageUiModel).aPackage.identifier == (newItem as PackageUiModel).aPackage.identifier
    }

    override fun a(oldItem: Any, newItem: Any): Boolean {
        if (mode == 0) {
            return ((oldItem as String) == (newItem as String))
        }
        return ((oldItem as PackageUiModel).isSelected == (newItem as PackageUiModel).isSelected)
    }

    companion object {
        val STRING_ITEM_CALLBACK = PaywallItemCallback(0)
        val PACKAGE_ITEM_CALLBACK = PaywallItemCallback(1)
    }
}
