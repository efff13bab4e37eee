// Stands in for Firebase Crashlytics' SettingsV3JsonTransform (merged with its time provider); there are no
// Crashlytics settings to read here, so it gives empty Settings.
package common

import crashlytics.model.Settings
import crashlytics.model.SettingsTransform
import org.json.JSONObject

class SettingsV3Transform(val kind: Int) : SettingsTransform {
    override fun parse(timeProvider: SettingsV3Transform, json: JSONObject): Settings = Settings()
}
