package app.startup

import com.revenuecat.purchases.PurchasesException

data class Failed(val exception: PurchasesException) : SubscriptionResult
