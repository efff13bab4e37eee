// Stands in for Firebase Crashlytics' DefaultSettingsJsonTransform; it gives empty Settings.
package common

import crashlytics.model.Settings
import crashlytics.model.SettingsTransform
import org.json.JSONObject

class DefaultSettingsTransform(val kind: Int) : SettingsTransform {
    override fun parse(timeProvider: SettingsV3Transform, json: JSONObject): Settings = Settings()
}
