/*
 * Builds the flash sale paywall's screen state from a purchases offering and publishes it through
 * a state flow. The caller sets offering before calling load. load calls buildData, which reads
 * localized texts and the countdown from the offering metadata for the current app language, picks
 * a package and derives the prices. Either the result or a configuration error is written into
 * mutableUiState. That state starts as Initial with a 180000 ms countdown, and uiState exposes it
 * read-only.
 */
package app.paywall.flashsale

import app.base.LoadState as ScreenState
import app.base.ViewModelBase
import prefs.LanguageStore as LanguageSelection
import app.paywall.PaywallArgs
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.PurchasesException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PaywallFlashSaleViewModel : ViewModelBase() {
    lateinit var args: PaywallArgs
    lateinit var offering: Offering
    /**
     * Set by buildData. The flash sale click listener buys this package.
     */
    var selectedPackage: Package? = null

    val mutableUiState = MutableStateFlow(
        PaywallFlashSaleUiState(
            PaywallFlashSaleData(emptyList(), "", "", "", 180000L, "", ""),
            ScreenState.Initial,
            false,
            null,
        )
    )
    val uiState: StateFlow<PaywallFlashSaleUiState> = mutableUiState.asStateFlow()

    // Builds the offer from the offering into the state: Success, or Error with the
    // configuration error, which is logged and recorded.
    fun load() {
        try {
            val data = buildData()
            // Compare-and-set retry: if another writer changes the state between the read and the
            // write, the copy is rebuilt from the newer value, so fields such as hasActiveSub are
            // kept.
            do {
                val current = mutableUiState.value
            } while (!mutableUiState.compareAndSet(current, current.copy(data = data, state = ScreenState.Success, error = null)))
        } catch (e: PurchasesException) {
            Timber.tag("PurchaseDebug").e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
            do {
                val current = mutableUiState.value
            } while (!mutableUiState.compareAndSet(current, current.copy(state = ScreenState.Error, error = e)))
        }
    }

    @Throws(PurchasesException::class)
    fun buildData(): PaywallFlashSaleData {
        val offerTitle: String
        val offerDescription: String
        val offerAmountText: String
        val offerBenefits: List<String>
        // Read as an Int, so a metadata number of any other type fails the cast and becomes a
        // configuration error.
        val countDownTimeInMillis: Int
        // Only reading the offering metadata is reported as a configuration error
        try {
            val language = LanguageSelection.current().locale.language
            @Suppress("UNCHECKED_CAST")
            val langMap = with(offering.metadata["localizable"] as Map<String, Any>) {
                this[language] as Map<String, Any>
            }
            offerTitle = langMap["offer_title"] as String
            offerDescription = langMap["offer_description"] as String
            offerAmountText = langMap["offer_amount_text"] as String
            @Suppress("UNCHECKED_CAST")
            offerBenefits = langMap["offer_benefits"] as List<String>
            countDownTimeInMillis =
                offering.metadata["android_offer_countdown_in_millis"] as Int
        } catch (exception: Exception) {
            // Any failure while reading, such as a missing key or a wrong type, is rewrapped as a
            // ConfigurationError, so load's catch handles it.
            throw PurchasesException(
                PurchasesError(
                    PurchasesErrorCode.ConfigurationError,
                    "Metadata is not in the expected format. (${exception.message}"
                )
            )
        }

        // The last package in the offering's list is the one shown and bought.
        selectedPackage = offering.availablePackages.lastOrNull()

        val monthlyPrice = selectedPackage!!.product.price
        // Falls back to the regular price when there is no default offer phase
        val discountedPrice = selectedPackage!!.product.subscriptionOptions
            ?.defaultOffer?.pricingPhases?.firstOrNull()?.price
            ?: selectedPackage!!.product.price
        // Discounted price as a percentage of the regular price. For example, 2990000 / 5990000
        // micros × 100 = 49.9, printed as "50" followed by offerAmountText.
        val offerAmount = "%.0f%s".format(
            discountedPrice.amountMicros.toFloat() / monthlyPrice.amountMicros.toFloat() * 100,
            offerAmountText
        )
        val oldPrice = monthlyPrice.formatted
        val discountedPriceFormatted = discountedPrice.formatted

        return PaywallFlashSaleData(
            offerTitle = offerTitle,
            offerDescription = offerDescription,
            offerAmount = offerAmount,
            offerBenefits = offerBenefits,
            totalCountDownTimeInMillis = countDownTimeInMillis.toLong(),
            oldPrice = oldPrice,
            discountedPrice = discountedPriceFormatted,
        )
    }
}
