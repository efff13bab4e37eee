package app.startup

import app.promptgen.PromptSyncRepository

class UsePromoUseCase(
	@JvmField val userRepository: PromptSyncRepository,
	@JvmField val authenticateUseCase: UserSync,
	@JvmField val updateUserMembershipUseCase: UpdateUserMembershipUseCase,
) {

	/**
	 * Syncing and membership refresh run only after the promo request succeeds.
	 */
	suspend fun logIn(promoCode: String): Result<Unit?> =
		userRepository.fetchLatestPrompt(promoCode).onSuccess {
			authenticateUseCase()
			updateUserMembershipUseCase.updateMembership(purchaserId = true)
		}
}
