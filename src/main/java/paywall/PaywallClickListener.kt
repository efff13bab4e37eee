/*
 * One click listener serves all of the Black Friday paywall's buttons. The index given at
 * construction picks the action, and most actions go through the activity's paywall view model.
 */
package paywall

import android.view.View
import androidx.navigation.fragment.findNavController
import app.main.ActionGlobalLegalFragment as LegalFragmentAction
import com.callevel.videogen.ui.paywall.blackfriday.BlackFridayPaywallFragment

// The Black Friday paywall's buttons by index: purchase, terms, privacy policy, close, restore.
class PaywallClickListener(
    private val fragment: BlackFridayPaywallFragment,
    private val index: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (index) {
            // With no package selected, the purchase tap does nothing.
            0 -> fragment.paywallViewModel.selectedPackage?.let {
                fragment.activityPaywallViewModel.purchase(fragment.requireActivity(), it)
            }
            1 -> fragment.findNavController().navigate(LegalFragmentAction("https://company.example/app/agreement/terms"))
            2 -> fragment.findNavController().navigate(LegalFragmentAction("https://company.example/app/agreement/policy"))
            // Any index above 3 syncs the user.
            3 -> fragment.activityPaywallViewModel.finishWithSuccess()
            else -> fragment.activityPaywallViewModel.syncUser()
        }
    }
}
