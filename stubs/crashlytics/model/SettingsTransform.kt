// Stands in for Firebase Crashlytics' SettingsJsonTransform: builds Settings from the settings JSON.
package crashlytics.model

import common.SettingsV3Transform
import org.json.JSONObject

interface SettingsTransform {
    fun parse(timeProvider: SettingsV3Transform, json: JSONObject): Settings
}
