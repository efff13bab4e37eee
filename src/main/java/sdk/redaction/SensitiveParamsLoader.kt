/*
 * Parses the sensitive-params array from app settings, clearing both stores first and then filing
 * each entry's "value" strings under its "key". Entries missing either field, or whose set
 * conversion returns null, are skipped. Only a load that finds settings clears anything; when
 * settings are missing, both stores keep their previous contents.
 */
package sdk.redaction

import app.belvera.BelveRa
import app.notify.AppInfo
import common.AppSettingsManager
import common.JsonUtils

/**
 * Loads and stores the sensitive-params configuration from app settings.
 *
 * Params under the default key go to [defaultSensitiveParams];
 * every other key gets its own set in [scopedSensitiveParams].
 */
object SensitiveParamsLoader {

    @JvmField
    var enabled: Boolean = false

    @JvmField
    var defaultSensitiveParams: HashSet<String> = hashSetOf()

    @JvmField
    var scopedSensitiveParams: HashMap<String, HashSet<String>> = hashMapOf()

    fun loadSensitiveParams() {
        if (BelveRa.isShielded(this)) return
        try {
            val appId = AppInfo.getAppId()
            val appSettings = AppSettingsManager.getAppSettings(appId, false) ?: return
            try {
                defaultSensitiveParams = hashSetOf()
                scopedSensitiveParams = hashMapOf()

                val sensitiveParams = appSettings.sensitiveParamsArray
                // After the reset above, a null or empty array leaves both stores empty.
                if (sensitiveParams == null || sensitiveParams.length() == 0) return

                // An Exception partway through stops the loop without reporting it, leaving the
                // entries parsed so far in place.
                for (i in 0 until sensitiveParams.length()) {
                    val obj = sensitiveParams.getJSONObject(i)
                    if (obj.has("key") && obj.has("value")) {
                        val key = obj.getString("key")
                        val jsonArray = obj.getJSONArray("value")
                        if (key != null && jsonArray != null) {
                            val set = JsonUtils.toHashSet(jsonArray)
                            if (set != null) {
                                // A second entry under the default key replaces the first set
                                // instead of merging with it; repeated scoped keys behave the same
                                // way.
                                if (key == "_MTSDK_Default_") {
                                    defaultSensitiveParams = set
                                } else {
                                    scopedSensitiveParams[key] = set
                                }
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
