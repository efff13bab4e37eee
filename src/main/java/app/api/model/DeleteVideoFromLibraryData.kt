/*
 * Wraps the reply of the video-removal mutation as response Data. Equality and hash are taken
 * wholly from the wrapped DeleteVideoFromLibraryResult, so two wrappers match exactly when their
 * results match.
 */
package app.api.model

import graphql.Data

class DeleteVideoFromLibraryData(val deleteVideoFromLibrary: DeleteVideoFromLibraryResult) : Data {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        return other is DeleteVideoFromLibraryData && deleteVideoFromLibrary == other.deleteVideoFromLibrary
    }

    override fun hashCode(): Int {
        return deleteVideoFromLibrary.hashCode()
    }

    override fun toString(): String {
        return "Data(deleteVideoFromLibrary=$deleteVideoFromLibrary)"
    }

}
