// Stands in for the Facebook SDK's ModelManager.Task.
package ml

enum class ModelTask {
    MTML_APP_EVENT_PREDICTION,
}
