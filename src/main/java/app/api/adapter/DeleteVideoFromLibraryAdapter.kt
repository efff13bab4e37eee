/*
 * Converts the object under the deleteVideoFromLibrary response key into
 * DeleteVideoFromLibraryData and back, handing the nested object to VideoVisibilityAdapter in both
 * directions. Reading assigns the field on index 0 and stops on any other index, and writing emits
 * the single key followed by the nested value.
 */
package app.api.adapter

import L2.a_2
import L2.c_2
import L2.f_2
import P2.d_2
import P2.e_2
import app.api.model.DeleteVideoFromLibraryData
import app.api.model.DeleteVideoFromLibraryResult

internal object DeleteVideoFromLibraryAdapter : a_2<DeleteVideoFromLibraryData> {
    val RESPONSE_NAMES =
        listOf(
            "deleteVideoFromLibrary",
        )

    override fun a(reader: d_2, customScalarAdapters: f_2): DeleteVideoFromLibraryData {
        var deleteVideoFromLibrary: DeleteVideoFromLibraryResult? = null

        loop@ while (true) {
            when (reader.K(RESPONSE_NAMES)) {
                0 -> deleteVideoFromLibrary = c_2.b(VideoVisibilityAdapter).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // If the key never appeared, the local stays null and the !! throws a NullPointerException
        // instead of building a partial result.
        return DeleteVideoFromLibraryData(
            deleteVideoFromLibrary = deleteVideoFromLibrary!!,
        )
    }

    override fun c(writer: e_2, customScalarAdapters: f_2, value: DeleteVideoFromLibraryData) {
        writer.P("deleteVideoFromLibrary")
        c_2.b(VideoVisibilityAdapter).c(writer, customScalarAdapters, value.deleteVideoFromLibrary)
    }
}
