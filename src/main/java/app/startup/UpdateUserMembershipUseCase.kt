/*
 * Keeps the session's stored membership current. updateMembership takes the backend membership,
 * falling back to the previously stored one or a default Membership, and for users with no email
 * when purchaserId is true replaces the subscription flags with store entitlements before writing
 * the result to localDataSource.
 */
package app.startup

import app.model.Membership
import app.preferences.UserSessionManager
import app.promptgen.UserRepository
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesException
import com.revenuecat.purchases.awaitCustomerInfo
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class UpdateUserMembershipUseCase(
	@JvmField val userRepository: UserRepository,
	@JvmField val localDataSource: UserSessionManager,
) {
	/**
	 * Null without an auth token or when the fetch fails, which sends updateMembership to its
	 * fallback.
	 */
	suspend fun fetchUserMembership() = when {
		localDataSource.user.authToken == null -> null
		else -> userRepository.fetchMembership().getOrNull()
	}

	suspend fun fetchEntitlements() = try {
		val customerInfo = Purchases.sharedInstance.awaitCustomerInfo()
		UserEntitlements(
			hasActive = customerInfo.entitlements.active.isNotEmpty(),
			hasAll = customerInfo.entitlements.all.isNotEmpty(),
		)
	} catch (e: PurchasesException) {
		// Store errors are recorded and read as no entitlements, so both flags become false.
		FirebaseCrashlytics.getInstance().recordException(e)
		UserEntitlements(
			hasActive = false,
			hasAll = false,
		)
	}

	suspend fun updateMembership(purchaserId: Boolean) {
		val previousMembership = try {
			localDataSource.user.membership
		} catch (e: Exception) {
			null
		}

		var newMembership = fetchUserMembership()

		if (newMembership == null) {
			newMembership = previousMembership ?: Membership()
		}

		if (localDataSource.user.email == null && purchaserId) {
			val entitlements = fetchEntitlements()
			newMembership = newMembership.copy(
				hasActiveSubscription = entitlements.hasActive,
				subscribeUsedBefore = entitlements.hasAll
			)
		}

		localDataSource.membership = newMembership
		Timber.tag("AppLogging").i(localDataSource.toString())
	}

}
