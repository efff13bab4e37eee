/*
 * Describes the mutation that removes one video from the library by its videoId. It supplies the
 * operation name, a fixed identifier, the query text and the one required variable, and it names
 * DeleteVideoFromLibraryAdapter to decode the reply into Data. Equality and hash depend on videoId
 * alone, so two instances for the same video compare equal.
 */
package app.api.model

import graphql.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import graphql.Data
import graphql.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Adapter
import app.api.adapter.DeleteVideoFromLibraryAdapter

class DeleteVideoFromLibraryMutation(val videoId: String) :
    Mutation<Data> {
    override fun operationName(): String {
        return "DeleteVideoFromLibrary"
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // videoId is non-null and is always written, matching the required String! in the document
        // text.
        writer.name("videoId")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, this.videoId)
    }

    override fun responseAdapter(): Adapter<Data> {
        return Adapters.responseAdapter(DeleteVideoFromLibraryAdapter)
    }

    override fun operationId(): String {
        return "f28a578743733ac1dc419190778c7cd8cb5d3642d3c35f03805b4fab9697049e"
    }

    /**
     * The selection asks for id and isVisible, the two fields that DeleteVideoFromLibraryResult
     * holds.
     */
    override fun document(): String {
        return "mutation DeleteVideoFromLibrary(\$videoId: String!) { deleteVideoFromLibrary(videoId: \$videoId) { id isVisible } }"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is DeleteVideoFromLibraryMutation) {
            return false
        }

        if (videoId != other.videoId) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return videoId.hashCode()
    }

    override fun toString(): String {
        return "DeleteVideoFromLibraryMutation(videoId=$videoId)"
    }

}
