/*
 * Holds the credit paywall state: an offering and arguments assigned from outside, the selected
 * package, and a flow of UI snapshots. buildCreditData reads localized strings and package
 * identifiers from the offering metadata, turns the packages into row models and preselects one.
 * selectPackage later moves the selection and marks the matching row. Bad metadata or an unknown
 * relative package becomes a PurchasesException with a configuration error.
 */
package app.paywall.credits

import app.base.LoadState as LoadingState
import app.base.ViewModelBase
import app.paywall.PaywallArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.paywall.items.PackageUiModel
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.PurchasesException
import prefs.LanguageStore as LocaleProvider
import java.util.NoSuchElementException

class PaywallCreditViewModel : ViewModelBase() {
    lateinit var args: PaywallArgs
    /**
     * Must be assigned before buildCreditData runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var offering: Offering
    var selectedPackage: Package? = null
    val uiState = MutableStateFlow(
        PaywallCreditUiState(
            data = null,
            state = LoadingState.Initial,
            hasActiveSub = false,
            null
        )
    )

    val uiStateFlow = uiState.asStateFlow()

    fun selectPackage(packageUiModel: PackageUiModel) {
        selectedPackage = packageUiModel.aPackage
        // retry until the new state is stored without a concurrent change in between
        do {
            val state = uiState.value
            // While data is still null the copy keeps it null, so only selectedPackage changes;
            // otherwise exactly the rows whose identifier matches get isSelected true.
            val updated = state.copy(data = state.data?.copy(
                packages = state.data.packages.map { packageToUpdate ->
                    packageToUpdate.copy(isSelected = packageToUpdate.aPackage.identifier == packageUiModel.aPackage.identifier)
                }
            ))
        } while (!uiState.compareAndSet(state, updated))
    }

    companion object {
        fun buildCreditData(viewModel: PaywallCreditViewModel): PaywallCreditData {
            // Metadata must hold a "localizable" map keyed by language code, each entry with
            // paywall_title, offer_benefits and package_names. A language with no entry yields
            // null, and the cast then throws, which ends in the configuration error below. The
            // generic casts check only List or Map, not the element types.
            val offeringStrings = try {
                val locale = LocaleProvider.current().locale.language
                val localizableData =
                    viewModel.offering.metadata["localizable"] as Map<String, Any>
                val localizableOfferingStrings =
                    localizableData[locale] as Map<String, Any>
                val offerBenefits = localizableOfferingStrings["offer_benefits"] as List<String>
                val offerPackageNames = localizableOfferingStrings["package_names"] as Map<String, String>

                Triple(
                    localizableOfferingStrings["paywall_title"] as String,
                    offerBenefits,
                    offerPackageNames
                )
            } catch (e: Exception) {
                throw PurchasesException(
                    PurchasesError(
                        PurchasesErrorCode.ConfigurationError,
                        "Metadata is not in the expected format. (${e.message}"
                    )
                )

            }

            val (paywallTitle, benefits, packageNames) = offeringStrings

            // Both identifiers fall back to the first available package; first() throws
            // NoSuchElementException when the offering has no packages.
            val recommendedPackageIdentifier =
                viewModel.offering.getMetadataString(
                    "android_recommended_package_identifier",
                    viewModel.offering.availablePackages.first().identifier
                )

            val relativePackageIdentifier =
                viewModel.offering.getMetadataString(
                    "android_relative_package_identifier",
                    viewModel.offering.availablePackages.first().identifier
                )


            val relativePackage: Package =
                try {
                    // An unknown identifier throws NoSuchElementException here, which is rethrown
                    // as a configuration error naming that identifier.
                    viewModel.offering.getPackage(relativePackageIdentifier)
                } catch (e: NoSuchElementException) {
                    throw PurchasesException(
                        PurchasesError(
                            PurchasesErrorCode.ConfigurationError,
                            "Relative package [$relativePackageIdentifier] not found in available packages"
                        )
                    )

                }

            // Each available package becomes one row, in the same order. Every row shares the
            // relative package and takes its name from package_names, or an empty string. The
            // third argument is true only for the recommended package: with packages a and b and b
            // recommended, only b's row gets true.
            val packageData = viewModel.offering.availablePackages.map { iPackage ->
                PackageUiModel(
                    relativePackage,
                    iPackage,
                    iPackage.identifier == recommendedPackageIdentifier,
                    description = "",
                    benefit = "",
                    name = packageNames[iPackage.identifier]?: "",
                    price = iPackage.product.price.formatted,
                    relativePrice = "",
                    relativePeriodStrRes = 0,
                    relativePeriodIsVisible = false
                )
            }

            // Preselects the recommended package so a purchase can start before any row is
            // clicked, and stays null when no package matches.
            viewModel.selectedPackage = viewModel.offering.availablePackages.firstOrNull {
                it.identifier == recommendedPackageIdentifier
            }

            return PaywallCreditData(paywallTitle, packageData, benefits)
        }
    }
}
