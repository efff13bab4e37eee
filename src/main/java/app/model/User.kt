/*
 * Holds a user's membership and id, with nullable auth token, FCM token and email.
 */
package app.model

data class User(
    val membership: Membership,
    val authToken: String?,
    val fcmToken: String?,
    val id: String,
    val email: String?
)
