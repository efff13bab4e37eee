package app.model

// Where the user's entitlement comes from. GRANTED: no store entitlement, so whatever Pro the account
// has was granted by the backend (e-mail account, promo code).
enum class EntitlementSource {
    GRANTED,
    PLAY_STORE,
    APP_STORE,
    WEB,
    PROMOTIONAL,
    UNKNOWN,
}
