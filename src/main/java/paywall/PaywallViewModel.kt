/*
 * Holds the paywall's UI state as a read-only StateFlow and fills it from a RevenueCat offering.
 * load calls buildState, which reads localized strings for the current app language from the
 * offering metadata. It then selects the first available package and derives its discounted offer
 * text. The result, or a configuration error, is written into the state. offering must be assigned
 * before load runs.
 */
package paywall

import prefs.LanguageStore as LanguageSelection
import app.paywall.PaywallArgs
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.PurchasesException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.base.LoadState
import app.base.ViewModelBase
import timber.log.Timber

class PaywallViewModel : ViewModelBase() {

    /**
     * The placeholder state has empty strings, no benefits and LoadState.Initial until load writes
     * a result.
     */
    private val _state = MutableStateFlow(
        PaywallUiState(
            PaywallState("", "", "", "", "", "", "", "", "", emptyList()),
            LoadState.Initial,
            false,
            null
        )
    )
    val state = _state.asStateFlow()

    // Builds the offer from the offering into the state: Success, or Error with the
    // configuration error, which is logged and recorded.
    fun load() {
        try {
            val data = buildState()
            // The compare-and-set loop rereads the state and retries if another writer changed it
            // in between. This way fields not set here, such as the boolean flag, are not
            // overwritten.
            do {
                val current = _state.value
            } while (!_state.compareAndSet(current, current.copy(data = data, state = LoadState.Success, error = null)))
        } catch (e: PurchasesException) {
            Timber.tag("PurchaseDebug").e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
            do {
                val current = _state.value
            } while (!_state.compareAndSet(current, current.copy(state = LoadState.Error, error = e)))
        }
    }
    /**
     * Set as a side effect of buildState to the first package of the offering.
     */
    var selectedPackage: Package? = null

    @Throws(PurchasesException::class)
    fun buildState(): PaywallState {
        val benefits: List<String>
        val descriptions: Map<String, String>
        val bestOffers: Map<String, String>
        val names: Map<String, String>
        val title: String
        val numberOfPackagesOffersText: String
        val headline: String
        val banner: String
        try {
            val languageSelection = LanguageSelection.current()
            // The metadata is expected as "localizable" → language code (for example "en") → field
            // map. Any missing key or wrong type throws here and is rethrown as a
            // ConfigurationError. The generic casts are unchecked, so element types inside lists
            // and maps are not verified at this point.
            val metadata =
                (offering.metadata["localizable"] as Map<String, Any>)[languageSelection.locale.language] as Map<String, Any>
            benefits = metadata["offer_benefits"] as List<String>
            descriptions = metadata["package_descriptions"] as Map<String, String>
            bestOffers = metadata["package_benefits"] as Map<String, String>
            names = metadata["package_names"] as Map<String, String>
            title = metadata["paywall_title"] as String
            numberOfPackagesOffersText = metadata["offer_amount_text"] as String
            headline = metadata["paywall_headline"] as String
            banner = metadata["paywall_banner"] as String
        } catch (e: Exception) {
            throw PurchasesException(
                PurchasesError(
                    PurchasesErrorCode.ConfigurationError,
                    "Metadata is not in the expected format. (${e.message}"
                )
            )
        }

        selectedPackage = offering.availablePackages.first()

        // Maps are keyed by package identifier, and a package without an entry gets an empty
        // string.
        val packageDescription = descriptions[selectedPackage!!.identifier] ?: ""
        val packageBenefit = bestOffers[selectedPackage!!.identifier] ?: ""
        val packageName = names[selectedPackage!!.identifier] ?: ""

        val price = selectedPackage!!.product.price
        // Uses the first pricing phase of the default offer, usually an intro price. If the
        // package has none, it falls back to the regular price, which yields a 0 percent discount.
        val offerPrice =
            selectedPackage!!.product.subscriptionOptions?.defaultOffer?.pricingPhases?.first()?.price
                ?: selectedPackage!!.product.price

        // For example, a price of 10,000,000 micros and an offer of 7,000,000 micros give 100 − 70
        // = 30.
        val percentDiscount =
            100f - offerPrice.amountMicros.toFloat() / price.amountMicros * 100f

        return PaywallState(
            title = title,
            packageName = packageName,
            packageDescription = packageDescription,
            packageBenefit = packageBenefit,
            headline = headline,
            banner = banner,
            price = price.formatted,
            offerPrice = offerPrice.formatted,
            offerText = "${
                String.format(
                    "%.0f",
                    percentDiscount
                )
            }${numberOfPackagesOffersText}",
            benefits = benefits,
        )
    }

    lateinit var args: PaywallArgs
    lateinit var offering: Offering

}
