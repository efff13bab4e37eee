/*
 * Response data of the FlagVideo mutation, wrapping one FlaggedData value.
 */
package app.api.model

import com.apollographql.apollo.api.Mutation

data class FlagVideoData(val flagVideo: FlaggedData) : Mutation.Data {
    override fun toString(): String = "Data(flagVideo=$flagVideo)"
}
