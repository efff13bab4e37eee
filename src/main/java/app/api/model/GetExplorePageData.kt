/*
 * Response data whose getExplorePage field holds a list of VideoData.
 */
package app.api.model

import com.apollographql.apollo.api.Operation

data class GetExplorePageData(val getExplorePage: List<VideoData>) : Operation.Data {
    override fun toString(): String = "Data(getExplorePage=$getExplorePage)"
}
