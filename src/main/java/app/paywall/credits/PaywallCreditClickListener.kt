/*
 * Routes paywall button clicks by index: buy the selected package, open the terms or policy legal
 * screen, finish with success, or, for any other index, resync the user.
 */
package app.paywall.credits

import app.main.ActionGlobalLegalFragment as LegalFragmentAction
import androidx.navigation.fragment.NavHostFragment
import com.callevel.videogen.ui.paywall.credits.PaywallCreditFragment
import android.view.View

class PaywallCreditClickListener(
    private val fragment: PaywallCreditFragment,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when(index) {
            // Does nothing while no package is selected, for example when no offered package
            // matched the recommended identifier.
            0 -> fragment.viewModel.selectedPackage?.let {
                fragment.subscriptionViewModel.purchase(fragment.requireActivity(), it)
            }
            1 -> NavHostFragment.findNavController(fragment).navigate(LegalFragmentAction("https://company.example/app/agreement/terms"))
            2 -> NavHostFragment.findNavController(fragment).navigate(LegalFragmentAction("https://company.example/app/agreement/policy"))
            3 -> fragment.subscriptionViewModel.finishWithSuccess()
            else -> fragment.subscriptionViewModel.syncUser()
        }
    }

}
