package app.promptgen

import app.api.model.UserCredit
import app.model.Membership
import app.preferences.UserSessionManager
import app.remote.RemoteDataSource
import java.time.LocalDateTime

// The user's account on the backend: sign-in, membership, promo codes, and the user's own videos.
class UserRepository(
    private val remoteSource: RemoteDataSource,
    private val localDataSource: UserSessionManager,
) {
    // Signs the app user in (UserLogin) and returns the backend token.
    suspend fun refreshCredentials(): Result<String> {
        val user = localDataSource.getUser()
        return remoteSource.userLogin(rcUserId = user.id, fcmId = user.fcmToken)
    }

    // The user's credits and premium state (GetUserProfile).
    suspend fun fetchMembership(): Result<Membership> =
        remoteSource.getUserProfile().map { membership(it.totalCredit, it.isPremium, it.premiumExpiryDate) }

    // Redeems a promo code (UsePromo).
    suspend fun usePromo(code: String): Result<Unit?> =
        remoteSource.usePromo(code, rcUserId = localDataSource.getUser().id).map { }

    // Signs in by e-mail (Login) and keeps the token, the e-mail and the membership.
    suspend fun login(email: String, password: String): Result<Unit> =
        remoteSource.login(email, password).map { login ->
            localDataSource.setAuthToken(login.token)
            localDataSource.setEmail(email)
            localDataSource.membership = membership(login.user.totalCredit, login.user.isPremium, login.user.premiumExpiryDate)
        }

    // Removes a video from the user's library (DeleteVideoFromLibrary).
    suspend fun deleteVideo(videoId: String): Result<Boolean> = remoteSource.deleteVideoFromLibrary(videoId)

    // Reports a video (FlagVideo).
    suspend fun flagVideo(videoId: String): Result<Boolean> = remoteSource.flagVideo(videoId)

    private fun membership(credit: UserCredit, isPremium: Boolean, premiumExpiryDate: LocalDateTime?) = Membership(
        dailyCredit = credit.dailyCredit,
        totalCredit = credit.total,
        hasActiveSubscription = isPremium,
        subscribeUsedBefore = premiumExpiryDate != null,
        premiumExpiryDate = premiumExpiryDate,
    )
}
