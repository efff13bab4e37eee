/*
 * Turns clicks on the flash sale paywall into actions, choosing one by the action code given at
 * construction. Code 0 buys the selected package, codes 1 and 2 open the legal screen with the
 * terms or policy address, code 3 finishes with success, and any other code syncs the user.
 */
package app.paywall.flashsale

import android.view.View
import androidx.navigation.fragment.findNavController
import app.main.ActionGlobalLegalFragment as LegalFragmentAction
import com.callevel.videogen.ui.paywall.flashsale.PaywallFlashSaleFragment

class FlashSaleClickListener(
    private val fragment: PaywallFlashSaleFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val selectedPackage = (fragment.paywallViewModel.value as PaywallFlashSaleViewModel).selectedPackage
                // A null selectedPackage means nothing is bought.
                selectedPackage?.let { fragment.sharedViewModel.purchase(fragment.requireActivity(), it) }
            }
            1 -> {
                fragment.findNavController().navigate(LegalFragmentAction("https://vendor.example/app/agreement/terms"))
            }
            2 -> {
                fragment.findNavController().navigate(LegalFragmentAction("https://vendor.example/app/agreement/policy"))
            }
            3 -> {
                fragment.sharedViewModel.finishWithSuccess()
            }
            else -> {
                fragment.sharedViewModel.syncUser()
            }
        }
    }
}
