package measurement

// Stands in for the consent types of Google Analytics for Firebase's measurement internals.
enum class ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION,
}
