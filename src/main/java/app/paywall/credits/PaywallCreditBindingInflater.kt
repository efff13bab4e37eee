/*
 * Inflates the credit paywall layout and wraps it in its generated view binding, adding it to the
 * parent only when asked.
 */
package app.paywall.credits

import binding.BindingInflater
import app.binding.FragmentPaywallCreditBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevel.videogen.R

object PaywallCreditBindingInflater : BindingInflater<FragmentPaywallCreditBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentPaywallCreditBinding {
        val root = inflater.inflate(
            R.layout.fragment_paywall_credit,
            parent,
            false
        )
        // The root is inflated detached and then added by hand, so it is the layout itself; parent
        // must be non-null here or the !! throws.
        if (attachToParent) {
            parent!!.addView(root)
        }
        val binding = FragmentPaywallCreditBinding.bind(root)
        return binding
    }
}
