/*
 * Redeems a promo code; only on success does it re-sync the user and refresh membership, and
 * either way the repository's Result is returned.
 */
package app.startup

import app.promptgen.UserRepository

class UsePromoUseCase(
	@JvmField val userRepository: UserRepository,
	@JvmField val authenticateUseCase: UserSync,
	@JvmField val updateUserMembershipUseCase: UpdateUserMembershipUseCase,
) {

	suspend fun logIn(promoCode: String): Result<Unit?> =
		userRepository.usePromo(promoCode).onSuccess {
			authenticateUseCase()
			updateUserMembershipUseCase.updateMembership(purchaserId = true)
		}
}
