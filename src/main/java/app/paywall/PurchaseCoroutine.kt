package app.paywall

import android.app.Activity
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.PurchaseResult
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesTransactionException
import com.revenuecat.purchases.awaitPurchase

// Buys the package from this activity and hands the outcome on: the purchase result, or null and
// the failure, whose userCancelled tells a cancelled purchase from an error.
suspend fun Activity.purchaseCoroutine(
    rcPackage: Package,
    onResult: suspend (PurchaseResult?, PurchasesTransactionException?) -> Unit,
) {
    val result = try {
        Purchases.sharedInstance.awaitPurchase(PurchaseParams.Builder(this, rcPackage).build())
    } catch (e: PurchasesTransactionException) {
        onResult(null, e)
        return
    }
    onResult(result, null)
}
