/*
 * img2Video result, with nullable status text and a nullable video reference.
 */
package app.api.model

data class Img2Video(
    val status: String?,
    val video: Img2VideoVideo?,
)
