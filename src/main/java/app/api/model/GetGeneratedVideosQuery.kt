/*
 * Builds the query that lists the user's generated videos, with an optional status-enum filter.
 * The status filter is fixed to Absent and has no constructor parameter, so serializeVariables
 * writes nothing and the document's $status variable stays unset. Replies are decoded through
 * GetUserVideosAdapter. Equality and hash compare only status, so all instances are equal.
 */
package app.api.model

import com.apollographql.apollo.api.Adapter
import app.api.adapter.GetUserVideosAdapter
import com.apollographql.apollo.api.Optional.Absent
import graphql.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import graphql.Data
import com.apollographql.apollo.api.Optional.Present
import graphql.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Optional
import app.api.type.StatusEnum
import adapter.EnumAdapter

class GetGeneratedVideosQuery : Query<Data> {
    val status: Optional<StatusEnum?> = Absent

    override fun operationName(): String {
        return "GetGeneratedVideos"
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        val statusObj = status
        // Only a Present value emits the status key. Absent leaves the key out of the variables
        // entirely rather than sending null.
        if (statusObj is Present) {
            writer.name("status")
            // The adapter is wrapped in nullable because the value type is StatusEnum?, so a
            // Present holding null is accepted.
            Adapters.optional(Adapters.nullable(EnumAdapter.fourAdapter))
                .toJson(writer, customScalarAdapters, statusObj)
        }
    }

    override fun responseAdapter(): Adapter<Data> {
        return Adapters.responseAdapter(GetUserVideosAdapter)
    }

    override fun operationId(): String {
        return "b06150c2b00301797b58fa52d961f99eb57328cdfc97b42ae6b919c5b8b704cf"
    }

    override fun document(): String {
        return "query GetGeneratedVideos(\$status: StatusEnum) { getUserVideos(status: \$status) { id flagged isVisible prompt thumbnailUrl title url status inputImageUrl style motionScore model } }"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        return other is GetGeneratedVideosQuery && status == other.status
    }

    override fun hashCode(): Int {
        return status.hashCode()
    }

    override fun toString(): String {
        return "GetGeneratedVideosQuery(status=$status)"
    }

}
