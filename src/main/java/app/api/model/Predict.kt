/*
 * predict result, holding a nullable video reference and a nullable status.
 */
package app.api.model

data class Predict(
    val video: PredictVideo?,
    val status: String?
)
