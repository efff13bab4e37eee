// Stand-in for the Facebook SDK's settings as BelveRa reads them: crash logging stays off.
package app.sdk

object SdkSettings {
    fun isLoggingEnabled(): Boolean = false
}
