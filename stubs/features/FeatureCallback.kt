// Stands in for the Facebook SDK's FeatureManager.Callback: told whether a feature is enabled.
package features

interface FeatureCallback {
    fun onStateChanged(z: Boolean)
}
