/*
 * Each instance serves one paywall button and reads the fragment's view models or nav controller
 * only when the button is clicked. The fragment must therefore still be attached then, since
 * requireActivity and findNavController throw otherwise.
 */
package app.paywall.items

import androidx.navigation.fragment.NavHostFragment
import android.view.View
import app.main.ActionGlobalLegalFragment as LegalFragmentAction
import com.callevel.videogen.ui.paywall.subscriptions.SubscriptionsPaywallFragment

// mode selects the action: purchase, terms, policy, finish or user sync.
class PaywallClickListener(
    val fragment: SubscriptionsPaywallFragment, val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            // The selection is read at click time, and with no package selected the click does
            // nothing.
            0 -> {
                val selectedPackage = fragment.paywallViewModel.selectedPackage
                if (selectedPackage != null) {
                    fragment.sharedViewModel.value
                        .purchase(fragment.requireActivity(), selectedPackage)

                }
            }

            // Modes 1 and 2 navigate with the same global legal action and differ only in the URL
            // they pass.
            1 -> {
                NavHostFragment.findNavController(fragment).navigate(LegalFragmentAction(TERMS_URL))
            }

            2 -> {
                NavHostFragment.findNavController(fragment).navigate(LegalFragmentAction(POLICY_URL))
            }

            3 -> {
                fragment.sharedViewModel.value.finishWithSuccess()
            }

            else -> {
                // Any mode outside 0 to 3 lands here, so an unknown code syncs the user instead of
                // failing.
                fragment.sharedViewModel.value.syncUser()
            }
        }
    }

    companion object {
        private const val TERMS_URL = "https://legal.example/app/agreement/terms"
        private const val POLICY_URL = "https://legal.example/app/agreement/policy"
    }
}
