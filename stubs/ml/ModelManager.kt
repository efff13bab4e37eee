// Stands in for the Facebook SDK's on-device ModelManager; no model is loaded here, so there is no prediction.
package ml

object ModelManager {
    fun predict(task: ModelTask, dense: Array<FloatArray>, texts: Array<String>): Array<String>? = null
}
