/*
 * Wraps the getUserVideos list as a graphql.Data object. Equality and hashing defer to the list,
 * so they depend on element order and on UserVideoItem.equals for each element.
 */
package app.api.model

import graphql.Data
import java.util.ArrayList

class UserVideosData(
    val getUserVideos: List<UserVideoItem>
) : Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserVideosData) return false
        if (getUserVideos != other.getUserVideos) return false
        return true
    }

    override fun hashCode(): Int {
        return getUserVideos.hashCode()
    }

    override fun toString(): String {
        return "Data(getUserVideos=$getUserVideos)"
    }
}
