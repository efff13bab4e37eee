// Stands in for the Facebook SDK's suggested-events FeatureExtractor; no model runs here, so there are no features.
package eventprediction

import org.json.JSONObject

object FeatureBuilder {
    fun buildDenseFeatures(appName: String, viewTree: JSONObject): FloatArray? = null

    fun buildTextFeature(buttonText: String, screenName: String, appName: String): String = buttonText

    fun applyPrediction(prediction: String, buttonText: String, dense: FloatArray) {
    }
}
