/*
 * Response data of GenerateImageToVideo, wrapping the non-null img2Video result.
 */
package app.api.model

import com.apollographql.apollo.api.Mutation

data class Img2VideoData(val img2Video: Img2Video) : Mutation.Data {
    override fun toString(): String = "Data(img2Video=$img2Video)"
}
