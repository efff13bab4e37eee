/*
 * Restores store purchases, refreshes the local session and reports the outcome. A sync
 * PurchasesException returns FailedResult at once; otherwise user sync, membership update and
 * video refresh run in order before the stored user is read to pick the state.
 */
package app.startup

import app.preferences.UserSessionManager
import app.promptgen.GenerateRepository
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.PurchasesException
import com.revenuecat.purchases.awaitSyncPurchases
import kotlinx.coroutines.delay

class SyncPurchasesUseCase(
	@JvmField val authenticateUseCase: UserSync,
	@JvmField val updateUserMembershipUseCase: UpdateUserMembershipUseCase,
	@JvmField val generateRepository: GenerateRepository,
	@JvmField val localDataSource: UserSessionManager
) {

	suspend operator fun invoke(): SyncPurchasesState {
		val customerInfo = try {
			Purchases.sharedInstance.awaitSyncPurchases()
		} catch (e: PurchasesException) {
			return FailedResult(e)
		}

		// Only wait after sync is completed.
		delay(3000L)

		// Runs before the membership update, which decides its path from the stored user's auth
		// token and email.
		authenticateUseCase()
		updateUserMembershipUseCase.updateMembership(purchaserId = true)
		generateRepository.refreshUserVideos()

		val user = localDataSource.user
		val hasUserAccount = user.authToken != null && customerInfo.entitlements.all.isNotEmpty()
		val hasValidOrders = user.membership.hasActiveSubscription
		// No account but an active subscription falls to else, reported as a failure.
		return when {
			!hasUserAccount && !hasValidOrders -> NoPurchaseHistory(customerInfo) // FIRST TIME
			hasUserAccount && !hasValidOrders -> HistoryFoundWithNoActiveSub(customerInfo, user)
			hasUserAccount && hasValidOrders -> HistoryFoundWithActiveSub(customerInfo, user)
			else -> FailedResult(PurchasesException(PurchasesError(PurchasesErrorCode.UnknownError, "Has subscription out of backend records")))
		}
	}
}
