package app.paywall.items

import V4.C_2
import app.base.LoadState
import app.base.ViewModelBase
import app.language.LanguageSource
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.PurchasesException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SubscriptionsPaywallViewModel : ViewModelBase() {

    val stateFlow: MutableStateFlow<SubscriptionsPaywallUiState> = MutableStateFlow(
        SubscriptionsPaywallUiState(
            data = SubscriptionsPaywallData(
                title = "",
                packagesUi = emptyList(),
                packagesBenefits = emptyList()
            ),
            state = LoadState.Initial,
            hasActiveSub = false,
            error = null
        )
    )

    lateinit var offering: Offering
    var selectedPackage: Package?=null

    val state: StateFlow<SubscriptionsPaywallUiState> = stateFlow.asStateFlow()

    @Throws(PurchasesException::class)
    fun buildState(): SubscriptionsPaywallData {
        val offeringBenefits: List<String>
        val localizablePackageDescriptions: Map<String, String>
        val localizablePackageBenefits: Map<String, String>
        val localizablePackageNames: Map<String, String>
        val localizedPaywallTitle: String

        try {
            val languageKey = LanguageSource.current().locale.language
            val localizableMetadata = (offering.metadata["localizable"] as Map<String, Any>)[languageKey] as Map<String, Any>
            offeringBenefits = localizableMetadata["offer_benefits"] as List<String>
            localizablePackageDescriptions = localizableMetadata["package_descriptions"] as Map<String, String>
            localizablePackageBenefits = localizableMetadata["package_benefits"] as Map<String, String>
            localizablePackageNames = localizableMetadata["package_names"] as Map<String, String>
            localizedPaywallTitle = localizableMetadata["paywall_title"] as String

        } catch (e: Exception) {
            throw PurchasesException(
                PurchasesError(
                    PurchasesErrorCode.ConfigurationError,
                    "Metadata is not in the expected format. (${e.message}"
                )
            )
        }

        val recommendedPackageId = offering.getMetadataString(
            key = "android_recommended_package_identifier",
            default = offering.availablePackages.first().identifier
        )

        val relativePackageId = offering.getMetadataString(
            key = "android_relative_package_identifier",
            default = offering.availablePackages.first().identifier
        )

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
            val relativePeriod = C_2.e(relativePackage.packageType)
            val monthlyPrice = relativePeriod
                .let { period ->
                    when (period) {
                        PackagePeriod.Yearly -> pkg.product.pricePerYear()
                        PackagePeriod.Monthly -> pkg.product.pricePerMonth()
                        PackagePeriod.Weekly -> pkg.product.pricePerWeek()
                        else -> null
                    }
                }?.formatted ?: pkg.product.price.formatted

            val isSubscription = C_2.e(pkg.packageType)
                .let { it != PackagePeriod.Consumable }

            PackageUiModel(
                relativePackage = relativePackage,
                pkg = pkg,
                isRecommended = recommendedPackageId == pkg.identifier,
                description = localizablePackageDescriptions[pkg.identifier].orEmpty(),
                extraLocalizedDescription = localizablePackageBenefits[pkg.identifier].orEmpty(),
                packageName = localizablePackageNames[pkg.identifier].orEmpty(),
                price = price,
                monthlyPrice = monthlyPrice,
                packageLabel = relativePeriod.stringRes,
                isSubscription = isSubscription,
            )
        }

        selectedPackage = offering.availablePackages.firstOrNull { it.identifier == recommendedPackageId }

        return SubscriptionsPaywallData(
            title = localizedPaywallTitle,
            packagesUi = packagesUi,
            packagesBenefits = offeringBenefits
        )
    }
}
