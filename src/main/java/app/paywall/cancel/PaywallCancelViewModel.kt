/*
 * Holds the cancel-offer screen state and turns a subscription offering into display data. The
 * state starts as Initial with empty texts and no active subscription; observers read it through
 * state, while stateFlow stays writable. buildPaywallData reads localized texts from the offering
 * metadata for the current language. It then stores the first available package as selectedPackage
 * and compares that package's first default-offer pricing phase with its regular price. The
 * offering must be assigned before buildPaywallData runs; if it is not, the read fails inside the
 * try and is rethrown as a PurchasesException.
 */
package app.paywall.cancel

import app.base.LoadState
import app.base.ViewModelBase
import prefs.LanguageStore as LanguageSelection
import app.paywall.PaywallArgs
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.PurchasesException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PaywallCancelViewModel : ViewModelBase() {
    lateinit var args: PaywallArgs
    lateinit var offering: Offering
    /**
     * Stays null until buildPaywallData assigns the offering's first package.
     */
    var selectedPackage: Package? = null
    val stateFlow: MutableStateFlow<PaywallCancelUiState> = run {
        val paywallData = PaywallCancelData(
            offerAmount = "",
            offerTitle = "",
            offerDescription = "",
            oldPrice = "",
            discountedPrice = ""
        )
        MutableStateFlow(
            PaywallCancelUiState(
                data = paywallData,
                state = LoadState.Initial,
                hasActiveSub = false,
                error = null
            )
        )
    }
    /**
     * Read-only view for observers; all writes go through stateFlow.
     */
    val state: StateFlow<PaywallCancelUiState> = stateFlow.asStateFlow()

    companion object {
        @JvmStatic
        @Throws(PurchasesException::class)
        fun buildPaywallData(viewModel: PaywallCancelViewModel): PaywallCancelData {
            val offerTitle: String
            val offerDescription: String
            val offerAmountText: String

            try {
                // The metadata is keyed by the bare language code of the selected language, such
                // as "en", not by a full locale tag.
                val languageCode = LanguageSelection.current().locale.language

                val offering = viewModel.offering
                val metadata = offering.metadata
                // The expected shape is metadata["localizable"][languageCode], a map holding three
                // strings. A missing key, a null hit by !!, or a value of the wrong type all end
                // up in the catch below.
                val localizable = metadata["localizable"] as Map<*, *>?
                val localizedMap = localizable!![languageCode] as Map<*, *>?

                offerTitle = localizedMap!!["offer_title"] as String
                offerDescription = localizedMap["offer_description"] as String
                offerAmountText = localizedMap["offer_amount_text"] as String
            } catch (ex: Exception) {
                // Every failure while reading the metadata is rethrown as a ConfigurationError
                // that carries the original exception's message.
                throw PurchasesException(
                    PurchasesError(
                        PurchasesErrorCode.ConfigurationError,
                        "Metadata is not in the expected format. (${ex.message}"
                    )
                )
            }

            val offering = viewModel.offering
            // firstOrNull yields null for an offering with no packages. The !! below then throws
            // NullPointerException outside the try, so that error is not wrapped.
            val firstPackage = offering.availablePackages.firstOrNull()
            viewModel.selectedPackage = firstPackage

            val pkg = viewModel.selectedPackage!!

            val oldPrice = pkg.product.price
            val phases = viewModel.selectedPackage!!.product.subscriptionOptions?.defaultOffer?.pricingPhases
            // Falls back to the regular price when there are no subscription options, no default
            // offer or no phases; then both prices match and the figure is 100.
            val discountedPrice =
                phases
                    ?.firstOrNull()
                    ?.price
                    ?: viewModel.selectedPackage!!.product.price

            // Discounted price as a percentage of the regular price
            val discountedAmount = discountedPrice.amountMicros.toFloat()
            val oldAmount = oldPrice.amountMicros.toFloat()
            // Worked example: a discounted price of 2,990,000 micros over a regular 9,990,000
            // gives about 29.93. A regular price of zero gives Infinity or NaN instead.
            val amountOff = (discountedAmount / oldAmount) * 100
            // "%.0f" rounds to a whole number using the default locale, so 29.93 becomes "30",
            // followed directly by the localized suffix.
            val amountOffText = "${"%.0f".format(amountOff)}$offerAmountText"

            // Both prices use the product's own formatted strings, so the currency symbol and
            // layout come from the store data.
            return PaywallCancelData(
                offerAmount = amountOffText,
                offerTitle = offerTitle,
                offerDescription = offerDescription,
                oldPrice = oldPrice.formatted,
                discountedPrice = discountedPrice.formatted
            )
        }
    }
}
