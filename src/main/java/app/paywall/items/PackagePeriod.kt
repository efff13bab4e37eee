package app.paywall.items

import androidx.annotation.StringRes
import com.callevel.videogen.R
import com.revenuecat.purchases.PackageType

// The period a package's price is shown for ("per week"); a consumable has none.
enum class PackagePeriod(@StringRes val stringRes: Int) {
    Yearly(R.string.package_period_yearly),
    Monthly(R.string.package_period_monthly),
    Weekly(R.string.package_period_weekly),
    Consumable(R.string.package_period_none);

    companion object {
        fun of(packageType: PackageType): PackagePeriod = when (packageType) {
            PackageType.ANNUAL -> Yearly
            PackageType.MONTHLY -> Monthly
            PackageType.WEEKLY -> Weekly
            else -> Consumable
        }
    }
}
