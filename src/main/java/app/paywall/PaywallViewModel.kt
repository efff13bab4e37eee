/*
 * Drives a paywall screen: it starts store purchases for a chosen package and restores earlier
 * purchases, reporting back through the paywall activity. The lateinit paywallListener must be
 * assigned before any method runs, because every path reads it. A successful purchase goes through
 * handlePurchaseResult, which refreshes the session and membership, logs analytics, then sets an
 * OK result and finishes the activity. syncUser turns the loading state on, runs the sync, turns
 * loading off, and shows one dialog for each restore outcome.
 */
package app.paywall

import analytics.AnalyticManager
import analytics.AnalyticsEvent
import analytics.PurchaseEvent
import android.app.Activity.RESULT_OK
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.preferences.UserSessionManager
import app.startup.UserSync as AuthenticateUseCase
import app.startup.FailedResult
import app.startup.HistoryFoundWithActiveSub
import app.startup.HistoryFoundWithNoActiveSub
import app.startup.MembershipState
import app.startup.NoPurchaseHistory
import app.startup.SyncPurchasesUseCase as SyncUserUseCase
import app.startup.UpdateUserMembershipUseCase
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.PurchaseResult
import com.callevel.videogen.R
import com.callevel.videogen.ui.paywall.PaywallActivity
import java.math.BigDecimal
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.paywall.ResultDismissListener as RestoredPurchaseDismissListener

class PaywallViewModel(
    private val authenticateUseCase: AuthenticateUseCase,
    private val localDataSource: UserSessionManager,
    private val updateUserMembershipUseCase: UpdateUserMembershipUseCase,
    private val syncUserUseCase: SyncUserUseCase,
    private val analyticManager: AnalyticManager,
) : ViewModel() {

    /**
     * Serves both as the context for every dialog and as the activity that receives the result and
     * is finished; reading it before assignment throws.
     */
    lateinit var paywallListener: PaywallActivity
    lateinit var offering: Offering
    lateinit var args: PaywallArgs

    /**
     * Runs only for a non-null purchase result, in a fixed order, so membership and analytics are
     * updated before the activity closes with the customer info.
     */
    private suspend fun handlePurchaseResult(
        result: PurchaseResult, rcPackage: Package
    ) {
        // Suspends the coroutine for three seconds without blocking the thread.
        delay(3000L)

        // Authenticates only when the stored session has no token yet; an existing token is left
        // as it is.
        if (localDataSource.user.authToken == null) {
            authenticateUseCase()
        }

        updateUserMembershipUseCase.updateMembership(true)

        // Package types other than weekly, monthly, annual and custom log no type-specific event,
        // but the purchase event below is still logged for them.
        when (rcPackage.packageType) {
            PackageType.WEEKLY -> analyticManager.logEvent(AnalyticsEvent.WeeklyPurchase)
            PackageType.MONTHLY -> analyticManager.logEvent(AnalyticsEvent.MonthlyPurchase)
            PackageType.ANNUAL -> analyticManager.logEvent(AnalyticsEvent.YearlyPurchase)
            PackageType.CUSTOM -> analyticManager.logEvent(AnalyticsEvent.CreditPurchase)
            else -> {}
        }

        val currency = Currency.getInstance(rcPackage.product.price.currencyCode) ?: Currency.getInstance(
            Locale.getDefault()
        )
        // Store prices come in micros, so 4_990_000 becomes 4.99; dividing by a power of ten
        // always yields an exact decimal.
        val price = BigDecimal(rcPackage.product.price.amountMicros).divide(BigDecimal(1_000_000))

        analyticManager.logEvent(
            PurchaseEvent(
                productId = rcPackage.product.id,
                currency = currency,
                price = price
            )
        )

        paywallListener.setLoading(false)
        // setResult comes before finish so the caller receives the OK result carrying the customer
        // info.
        paywallListener.setResult(
            RESULT_OK,
            PaywallActivity.resultIntent(
                CustomerInfoResult(
                    customerInfo = result.customerInfo
                )
            )
        )
        paywallListener.finish()
    }

    /**
     * Closes the paywall with a plain Success result and no customer info, clearing the loading
     * state first.
     */
    fun finishWithSuccess() {
        paywallListener.setLoading(false)
        paywallListener.setResult(RESULT_OK, PaywallActivity.resultIntent(Success))
        paywallListener.finish()
    }

    fun purchase(activity: ComponentActivity, rcPackage: Package) {
        viewModelScope.launch {
            // The callback receives either a result or an error; it must be a suspending lambda,
            // since it calls handlePurchaseResult.
            activity.purchaseCoroutine(rcPackage) { result, err ->

                if (result != null) {
                    handlePurchaseResult(result, rcPackage)
                } else if (err?.userCancelled == true) {
                    // Cancelled by the user; nothing to show.
                } else {
                    // Errors other than a user cancel show a simple alert, built on the UI thread
                    // through runOnUiThread.
                    activity.runOnUiThread {
                        AlertDialog.Builder(activity)
                            .setTitle(R.string.purchase_error_title)
                            .setMessage(R.string.purchase_error_message)
                            .setPositiveButton(R.string.ok, null)
                            .show()
                    }
                }
            }
        }
    }

    fun syncUser() {
        // Loading is switched on before the coroutine starts and switched off in both the failure
        // and membership branches before any dialog shows.
        paywallListener.setLoading(true)

        viewModelScope.launch {
            when (val result = syncUserUseCase()) {
                is FailedResult -> {
                    paywallListener.setLoading(false)
                    val error = result.exception.error
                    MaterialAlertDialogBuilder(paywallListener)
                        .setTitle(R.string.purchase_restore_error_title)
                        .setMessage(R.string.purchase_restore_error_message)
                        .setPositiveButton(R.string.purchase_restore_error_ok, null)
                        .show()
                }

                is MembershipState -> {
                    paywallListener.setLoading(false)
                    when (result) {
                        is HistoryFoundWithActiveSub -> {

                            // Only this branch attaches a dismiss listener, handing it the
                            // activity and the restored customer info, so that work runs when the
                            // user closes the dialog.
                            MaterialAlertDialogBuilder(paywallListener)
                                .setTitle(R.string.restore_purchase_success_title)
                                .setMessage(R.string.restore_purchase_success_message)
                                .setPositiveButton(R.string.continue_text, null)
                                .setOnDismissListener(
                                    RestoredPurchaseDismissListener(paywallListener, result.customerInfo)
                                ).show()
                        }

                        is HistoryFoundWithNoActiveSub -> {

                            MaterialAlertDialogBuilder(paywallListener)
                                .setTitle(R.string.purchase_expired_title)
                                .setMessage(R.string.purchase_expired_message)
                                .setPositiveButton(R.string.purchase_expired_ok, null)
                                .show()                        }

                        is NoPurchaseHistory -> {

                            MaterialAlertDialogBuilder(paywallListener)
                                .setTitle(R.string.no_purchase_history_to_restore_title)
                                .setMessage(R.string.no_purchase_history_to_restore_message)
                                .setPositiveButton(R.string.no_purchase_history_to_restore_ok, null)
                                .show()

                        }
                    }
                }
            }
        }
    }
}
