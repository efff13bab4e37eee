// Stands in for the Facebook SDK's PredictionHistoryManager; nothing is kept.
package eventprediction

object PredictionStore {
    fun save(path: String, prediction: String) {
    }
}
