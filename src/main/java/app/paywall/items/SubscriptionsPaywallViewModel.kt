/*
 * Turns a RevenueCat offering's localized metadata and packages into paywall UI data and publishes
 * it as state. Callers set offering first. load then runs buildState, which reads the current
 * language's metadata, resolves the recommended and relative packages, maps each available package
 * to a PackageUiModel and records selectedPackage. load writes the result, or the configuration
 * error, into stateFlow, which the read-only state exposes.
 */
package app.paywall.items

import app.base.LoadState
import app.base.ViewModelBase
import prefs.LanguageStore as LanguageSource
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

class SubscriptionsPaywallViewModel : ViewModelBase() {

    /**
     * Holds an empty title and empty lists with Initial state until load replaces them.
     */
    val stateFlow: MutableStateFlow<SubscriptionsPaywallUiState> = MutableStateFlow(
        SubscriptionsPaywallUiState(
            data = SubscriptionsPaywallData(
                title = "",
                packages = emptyList(),
                benefits = emptyList()
            ),
            state = LoadState.Initial,
            hasActiveSub = false,
            error = null
        )
    )

    lateinit var args: PaywallArgs
    /**
     * Must be set before load, because reading it uninitialized throws
     * UninitializedPropertyAccessException, which is not a PurchasesException and so escapes load.
     */
    lateinit var offering: Offering
    /**
     * Set only when buildState reaches its end, and stays null if no available package has the
     * recommended identifier.
     */
    var selectedPackage: Package?=null

    val state: StateFlow<SubscriptionsPaywallUiState> = stateFlow.asStateFlow()

    // Builds the paywall from the offering into the state: Success, or Error with the
    // configuration error, which is logged and recorded.
    fun load() {
        try {
            val data = buildState()
            // The compare-and-set loop retries whenever another writer changed the value in
            // between, so only data, state and error are replaced and hasActiveSub is kept.
            do {
                val current = stateFlow.value
            } while (!stateFlow.compareAndSet(current, current.copy(data = data, state = LoadState.Success, error = null)))
        } catch (e: PurchasesException) {
            Timber.tag("PurchaseDebug").e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
            // On error the previous data is kept and only state and error change.
            do {
                val current = stateFlow.value
            } while (!stateFlow.compareAndSet(current, current.copy(state = LoadState.Error, error = e)))
        }
    }

    @Throws(PurchasesException::class)
    fun buildState(): SubscriptionsPaywallData {
        val offeringBenefits: List<String>
        val localizablePackageDescriptions: Map<String, String>
        val localizablePackageBenefits: Map<String, String>
        val localizablePackageNames: Map<String, String>
        val localizedPaywallTitle: String

        try {
            val languageKey = LanguageSource.current().locale.language
            // Reads metadata["localizable"][language], so for language "en" the title comes from
            // localizable.en.paywall_title. A missing key or a value of the wrong type throws
            // inside this try.
            val localizableMetadata = (offering.metadata["localizable"] as Map<String, Any>)[languageKey] as Map<String, Any>
            offeringBenefits = localizableMetadata["offer_benefits"] as List<String>
            localizablePackageDescriptions = localizableMetadata["package_descriptions"] as Map<String, String>
            localizablePackageBenefits = localizableMetadata["package_benefits"] as Map<String, String>
            localizablePackageNames = localizableMetadata["package_names"] as Map<String, String>
            localizedPaywallTitle = localizableMetadata["paywall_title"] as String

        } catch (e: Exception) {
            // Every failure in the try becomes a ConfigurationError that carries the original
            // message.
            throw PurchasesException(
                PurchasesError(
                    PurchasesErrorCode.ConfigurationError,
                    "Metadata is not in the expected format. (${e.message}"
                )
            )
        }

        // When the key is absent, the first available package's identifier is used instead.
        val recommendedPackageId = offering.getMetadataString(
            key = "android_recommended_package_identifier",
            default = offering.availablePackages.first().identifier
        )

        val relativePackageId = offering.getMetadataString(
            key = "android_relative_package_identifier",
            default = offering.availablePackages.first().identifier
        )

        // getPackage throws NoSuchElementException for an identifier not among the available
        // packages, which is rethrown as a ConfigurationError.
        val relativePackage = try {
            offering.getPackage(relativePackageId)
        } catch (e: NoSuchElementException) {
            throw PurchasesException(
                PurchasesError(
                    PurchasesErrorCode.ConfigurationError,
                    "Relative package [$relativePackageId] not found in available packages"
                )
            )
        }

        val packagesUi = offering.availablePackages.map { pkg ->
            val price = pkg.product.price.formatted
            // Every package is priced and labelled by the relative package's period.
            val relativePeriod = PackagePeriod.of(relativePackage.packageType)
            // The price is converted to the relative period. For example, a yearly product at
            // 60.00 shown against a monthly relative package gives pricePerMonth 5.00. Another
            // period, or a null per-period price, falls back to the full price.
            val monthlyPrice = relativePeriod
                .let { period ->
                    when (period) {
                        PackagePeriod.Yearly -> pkg.product.pricePerYear()
                        PackagePeriod.Monthly -> pkg.product.pricePerMonth()
                        PackagePeriod.Weekly -> pkg.product.pricePerWeek()
                        else -> null
                    }
                }?.formatted ?: pkg.product.price.formatted

            // Only a Consumable package hides the period label.
            val isSubscription = PackagePeriod.of(pkg.packageType)
                .let { it != PackagePeriod.Consumable }

            // isSelected is true only for the package whose identifier equals the recommended one.
            PackageUiModel(
                relativePackage = relativePackage,
                aPackage = pkg,
                isSelected = recommendedPackageId == pkg.identifier,
                description = localizablePackageDescriptions[pkg.identifier].orEmpty(),
                benefit = localizablePackageBenefits[pkg.identifier].orEmpty(),
                name = localizablePackageNames[pkg.identifier].orEmpty(),
                price = price,
                relativePrice = monthlyPrice,
                relativePeriodStrRes = relativePeriod.stringRes,
                relativePeriodIsVisible = isSubscription,
            )
        }

        // Uses the same identifier match as isSelected, so selectedPackage is the package whose
        // model is flagged selected.
        selectedPackage = offering.availablePackages.firstOrNull { it.identifier == recommendedPackageId }

        return SubscriptionsPaywallData(
            title = localizedPaywallTitle,
            packages = packagesUi,
            benefits = offeringBenefits
        )
    }
}
