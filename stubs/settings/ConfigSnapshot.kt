// Stand-in for Firebase Remote Config's ConfigContainer: the fetched values and their personalization
// metadata, by parameter key.
package settings

import org.json.JSONObject

class ConfigSnapshot(@JvmField val values: JSONObject, @JvmField val personalizationMetadata: JSONObject)
