/*
 * Exposes the generated inflate method as a function value that takes an inflater, a parent and an
 * attach flag.
 */
package app.paywall.flashsale

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevel.videogen.databinding.FragmentPaywallFlashSaleBinding

object PaywallFlashSaleBindingInflater {
    val INFLATER: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPaywallFlashSaleBinding =
        FragmentPaywallFlashSaleBinding::inflate
}
