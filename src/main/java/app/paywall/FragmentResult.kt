package app.paywall

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import java.io.Serializable

// What a paywall hands back to the screen that opened it.
sealed interface FragmentResult : Serializable

data object PaywallClosed : FragmentResult

data class CustomerInfoResult(val customerInfo: CustomerInfo) : FragmentResult

data class PaywallErrorResult(val error: PurchasesError) : FragmentResult

// The paywall was left by its close button or ran out (flash sale), without a purchase.
data object Success : FragmentResult
