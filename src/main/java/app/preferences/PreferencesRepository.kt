/*
 * Stores user session values (user id, auth and FCM tokens, email, onboarding flag, in-progress
 * video id) in a Preferences DataStore. Every public save or remove call passes to writePreference
 * or removePreference, which run dataStore.edit on Dispatchers.IO and return an IOException as a
 * failed Result instead of throwing it. Reads go through getPreference, which takes a single
 * snapshot of the data.
 */
package app.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class PreferencesRepository(
    private val dataStore: DataStore<Preferences>,
) {
    /**
     * The keys live in the companion, so every instance built on the same DataStore reads and
     * writes the same entries. Changing a key string leaves values already saved under the old
     * string unreachable.
     */
    companion object {
        val userIdKey = stringPreferencesKey(
            "com.callevel.videogen.preferences.userId"
        )
        val fcmTokenKey = stringPreferencesKey(
            "com.callevel.videogen.preferences.fcmToken"
        )
        /**
         * Inside this class the flag is only ever written as false, by clearNewFcmTokenFlag.
         */
        val newFcmTokenFlagKey =
            booleanPreferencesKey("com.callevel.videogen.preferences.newFcmTokenFlag")
        val authTokenKey = stringPreferencesKey(
            "com.callevel.videogen.preferences.authToken"
        )
        val emailKey = stringPreferencesKey(
            "com.callevel.videogen.preferences.email"
        )
        val onboardingKey =
            booleanPreferencesKey("com.callevel.videogen.preferences.onboarding")
        val inProgressVideoIdKey = stringPreferencesKey(
            "com.callevel.videogen.preferences.inProgressVideoId"
        )
    }

    // A null value removes the stored one.
    suspend fun saveAuthToken(authToken: String?) = if (authToken == null) removePreference(authTokenKey) else writePreference(
        key = authTokenKey,
        value = authToken,
    )

    /**
     * Both branches return different Result types, so the inferred return type is Result<Any> and
     * not Result<String>.
     */
    suspend fun saveEmail(email: String?) = if (email == null) removePreference(emailKey) else writePreference(
        key = emailKey,
        value = email,
    )

    suspend fun saveUserId(userId: String) = writePreference(
        key = userIdKey,
        value = userId,
    )

    /**
     * Returns null if no id was ever saved. A read IOException is not caught here and reaches the
     * caller.
     */
    suspend fun getUserId(): String? = getPreference(
        key = userIdKey,
    )

    suspend fun saveFcmToken(fcmToken: String) = writePreference(
        key = fcmTokenKey,
        value = fcmToken,
    )

    /**
     * This stores false instead of deleting the key, because removePreference only accepts String
     * keys.
     */
    suspend fun clearNewFcmTokenFlag() = writePreference(
        key = newFcmTokenFlagKey,
        value = false,
    )

    suspend fun setOnboardingCompleted(completed: Boolean) = writePreference(
        key = onboardingKey,
        value = completed,
    )

    suspend fun saveInProgressVideoId(videoId: String) = writePreference(
        inProgressVideoIdKey,
        videoId
    )

    suspend fun removeInProgressVideoId() =
        removePreference(
            inProgressVideoIdKey
        )

    // Removes the stored value for the key.
    private suspend fun removePreference(key: Preferences.Key<String>): Result<Unit> =
        withContext(Dispatchers.IO) {
            try {
                // edit is an atomic read-modify-write that suspends until the change is persisted.
                // Removing a key that is not present still succeeds.
                dataStore.edit {
                    it.remove(key)
                }
                Result.success(value = Unit)
            } catch (ioException: IOException) {
                Result.failure(exception = ioException)
            }
        }

    suspend fun <T> getPreference(key: Preferences.Key<T>): T? =
        withContext(Dispatchers.IO) { dataStore.data.first().get(key) }

    private suspend fun <T> writePreference(key: Preferences.Key<T>, value: T): Result<T> =
        withContext(Dispatchers.IO) {
            try {
                dataStore.edit {
                    it.set(key, value)
                }
                // The success result carries the value just written back to the caller.
                Result.success(value = value)
            } catch (ioException: IOException) {
                Result.failure(exception = ioException)
            }
        }
}
