// Stands in for the Facebook SDK's FeatureManager; no Facebook settings are fetched here, so no feature is on.
package features

object FeatureFlags {
    fun isEnabled(feature: Feature): Boolean = false
}
