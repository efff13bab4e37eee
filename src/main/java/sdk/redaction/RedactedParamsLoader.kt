/*
 * Parses the redacted-params array from app settings into redactedParams, a map from each entry's
 * "key" to the set of strings in its "value" array. The previous map is replaced on each load that
 * finds settings.
 */
package sdk.redaction

import app.belvera.BelveRa
import app.notify.AppInfo
import common.AppSettingsManager
import common.JsonUtils

/**
 * Loads and stores the redacted-params configuration from app settings.
 */
object RedactedParamsLoader {

    @JvmField
    var enabled: Boolean = false

    @JvmField
    var redactedParams: HashMap<String, HashSet<String>> = hashMapOf()

    fun loadRedactedParams() {
        if (BelveRa.isShielded(this)) return
        try {
            val appId = AppInfo.getAppId()
            val appSettings = AppSettingsManager.getAppSettings(appId, false) ?: return
            try {
                // Reset before parsing, so a null or empty array leaves the map empty.
                redactedParams = hashMapOf()
                val paramsArray = appSettings.redactedParamsArray
                if (paramsArray == null || paramsArray.length() == 0) return

                // An Exception in any entry ends the loop without being reported, and entries
                // stored before it stay in the map.
                for (i in 0 until paramsArray.length()) {
                    val obj = paramsArray.getJSONObject(i)
                    if (obj.has("key") && obj.has("value")) {
                        val mapKey = obj.getString("key")
                        val jsonArray = obj.getJSONArray("value")
                        if (mapKey != null) {
                            val set = JsonUtils.toHashSet(jsonArray)
                            if (set != null) {
                                // A repeated key replaces the set stored for the earlier entry.
                                redactedParams[mapKey] = set
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
        } catch (t: Throwable) {
            BelveRa.report(t, this)
        }
    }
}
