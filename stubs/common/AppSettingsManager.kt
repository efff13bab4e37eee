// Stands in for the Facebook SDK's FetchedAppSettingsManager: no settings are fetched here, so there
// are none for any application.
package common

import org.json.JSONArray

object AppSettingsManager {
    class AppSettings(
        val allowedParamsArray: JSONArray?,
        val redactedParamsArray: JSONArray?,
        val sensitiveParamsArray: JSONArray?
    )

    fun getAppSettings(appId: String, forceRequery: Boolean): AppSettings? = null
}
