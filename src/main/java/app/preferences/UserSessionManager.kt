/*
 * Holds the current user and a few session flags in memory, and mirrors them into a
 * PreferencesRepository. refreshUser must run first, because user is lateinit and the lazy store
 * is built from it. Each setter changes the field, then saves it. Setters for user fields also
 * push the new copy to the StateFlowHolder store. Membership is never saved, and refreshUser
 * resets it to a zero default.
 */
package app.preferences

import app.generate.UploadResult
import app.model.Membership
import app.model.User
import app.session.SessionStore
import app.session.SessionStoreEditor
import app.session.StateFlowHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import java.util.UUID

class UserSessionManager(
    private val dataStore: PreferencesRepository,
) {
    /**
     * Assigned by refreshUser, and setUserId only copies it, so reading user, membership, the
     * store or toString before refreshUser throws UninitializedPropertyAccessException.
     */
    lateinit var user: User
    var hasDoneOnboarding: Boolean = false
    var inProgressVideo: String? = null
    var fcmFlag: Boolean = false
    // true when this run made the user id (first run)
    var isNewSession: Boolean = false

    /**
     * The setter goes through setMembership, which swaps user for a copy and republishes it to the
     * store; nothing is written to dataStore.
     */
    var membership: Membership
        get() = user.membership
        @JvmName("updateMembership") set(value) = setMembership(value)

    val sessionEditor: SessionStoreEditor
        @JvmName("sessionEditor") get() = getSessionEditor()

    @JvmName("currentUser")
    fun getUser(): User = user

    @JvmName("hasDoneOnboarding")
    fun getHasDoneOnboarding(): Boolean = hasDoneOnboarding

    @JvmName("inProgressVideoId")
    fun getInProgressVideo(): String? = inProgressVideo

    fun getSessionEditor() = SessionStoreEditor(getStore())

    /**
     * Built on first access from whatever user holds then; later changes reach it only through the
     * setUser calls below.
     */
    private val storeLazy =
        lazy<SessionStore> {
            StateFlowHolder(user)
        }

    fun getStore(): SessionStore = storeLazy.value

    /**
     * Always returns an empty flow, so collectors finish at once without receiving any item.
     */
    fun openEditor(): Flow<UploadResult> = emptyFlow()

    suspend fun createUserId(): String {
        val value = UUID.randomUUID().toString()
        dataStore.saveUserId(value)
        isNewSession = true
        return value
    }

    suspend fun refreshUser() {
        // A missing stored id makes createUserId save a fresh UUID and mark isNewSession.
        val userId = dataStore.getPreference(PreferencesRepository.userIdKey) ?: createUserId()
        val authToken = dataStore.getPreference(PreferencesRepository.authTokenKey)
        val fcmToken = dataStore.getPreference(PreferencesRepository.fcmTokenKey)
        val email = dataStore.getPreference(PreferencesRepository.emailKey)

        // Membership always restarts at the zero default here, dropping any value set earlier in
        // this run.
        user = User(
            id = userId,
            membership = Membership(0, 0, false, false, null),
            authToken = authToken,
            email = email,
            fcmToken = fcmToken
        )


        // A missing preference keeps the current value, so on first run hasDoneOnboarding stays
        // false and inProgressVideo stays null.
        hasDoneOnboarding = dataStore.getPreference(PreferencesRepository.onboardingKey)
            ?: hasDoneOnboarding
        inProgressVideo =
            dataStore.getPreference(PreferencesRepository.inProgressVideoIdKey)
                ?: inProgressVideo

        fcmFlag = dataStore.getPreference(PreferencesRepository.newFcmTokenFlagKey) ?: fcmFlag



        (getStore() as StateFlowHolder).setUser(user)

    }

    suspend fun setAuthToken(value: String?) {
        // The field changes before the save, so if saveAuthToken throws, user holds the new token
        // while the store still has the old one.
        user = user.copy(authToken = value)
        dataStore.saveAuthToken(value)


        (getStore() as StateFlowHolder).setUser(user)

    }
    suspend fun setEmail(value: String?) {
        user = user.copy(email = value)
        dataStore.saveEmail(value)


        (getStore() as StateFlowHolder).setUser(user)

    }
    suspend fun setFcmToken(value: String) {
        user = user.copy(fcmToken = value)
        dataStore.saveFcmToken(value)


        (getStore() as StateFlowHolder).setUser(user)

    }

    suspend fun setUserId(value: String) {
        user = user.copy(id = value)
        dataStore.saveUserId(value)
        (getStore() as StateFlowHolder).setUser(user)

    }
    suspend fun setHasDoneOnboarding(value: Boolean) {
        hasDoneOnboarding = value
        dataStore.setOnboardingCompleted(value)
    }
    suspend fun setInProgressVideo(value: String) {
        inProgressVideo = value
        dataStore.saveInProgressVideoId(value)
    }

    suspend fun saveInProgressVideo(value: String) = setInProgressVideo(value)

    suspend fun resetFcmFlag() {
        fcmFlag = false
        dataStore.clearNewFcmTokenFlag()
    }

    fun setMembership(membership: Membership) {
        user = user.copy(membership = membership)



        (getStore() as StateFlowHolder).setUser(user)
    }
    /**
     * The stored id is removed first; if that throws, inProgressVideo keeps its old value.
     */
    suspend fun clearInProgressVideo() {
        dataStore.removeInProgressVideoId()
        inProgressVideo = null
    }

    /**
     * hasSeenFlashSale is always printed as false, since it reads no field.
     */
    override fun toString(): String {
        return "fcm flag: $fcmFlag \n" +
                "hasDoneOnboarding: $hasDoneOnboarding \n" +
                "inProgressVideo: $inProgressVideo \n"+
                "userId: ${user.id} \nhasAuthenticated: ${user.authToken != null} \n"+
                "hasSeenFlashSale: ${false} \nauthToken: ${user.authToken} \n"+

                "fcmtToken: ${user.fcmToken} \nmembership: ${user.membership}, "
    }
}
