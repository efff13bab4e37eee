/*
 * Handles clicks on the paywall-cancel screen. The integer action, fixed at construction, selects
 * one of five behaviours: buy, open the terms, open the policy, finish, or open subscription
 * management. It reads the fragment's view models through .value, and it uses the fragment's
 * activity and navigation controller, so it only works while the fragment is attached.
 */
package app.paywall.cancel

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.findNavController
import app.main.ActionGlobalLegalFragment as LegalFragmentAction
import com.callevel.videogen.ui.paywall.cancel.PaywallCancelFragment

class PaywallCancelClickListener(
    val fragment: PaywallCancelFragment,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // Does nothing while selectedPackage is still null, so a tap before the offer data
                // is built starts no purchase.
                fragment.paywallViewModel.value.selectedPackage?.let { pkg ->
                    fragment.subscriptionViewModel.value.purchase(
                        fragment.requireActivity(),
                        pkg
                    )
                }
            }

            // Both legal links use the same global navigation action and differ only in the url
            // argument.
            1 -> {
                fragment.findNavController()
                    .navigate(LegalFragmentAction(url = "https://company.example/app/agreement/terms"))
            }

            2 -> {
                fragment.findNavController()
                    .navigate(LegalFragmentAction(url = "https://company.example/app/agreement/policy"))
            }

            3 -> {
                fragment.subscriptionViewModel.value.finishWithSuccess()
            }

            else -> {
                // Opens the Play Store subscription management page
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data =
                        Uri.parse("https://play.google.com/store/account/subscriptions")
                    // Pinning the package sends the intent to the store app; if that app is not
                    // installed, startActivity throws ActivityNotFoundException.
                    `package` = "com.android.vending"
                }
                fragment.startActivity(intent)
            }
        }
    }

}
