/*
 * Reads and writes DeleteVideoFromLibraryResult, made of an id string and an isVisible boolean;
 * DeleteVideoFromLibraryAdapter reaches this adapter for its nested object. Index 0 sets id, index
 * 1 sets isVisible, and any other index ends the loop.
 */
package app.api.adapter

import L2.a_2
import L2.c_2
import L2.f_2
import P2.d_2
import P2.e_2
import app.api.model.DeleteVideoFromLibraryResult

internal object VideoVisibilityAdapter : a_2<DeleteVideoFromLibraryResult> {
    val RESPONSE_NAMES =
        listOf(
            "id",
            "isVisible",
        )

    override fun a(reader: d_2, customScalarAdapters: f_2): DeleteVideoFromLibraryResult {
        var id: String? = null
        var isVisible: Boolean? = null

        loop@ while (true) {
            when (reader.K(RESPONSE_NAMES)) {
                0 -> id = c_2.a.a(reader, customScalarAdapters)
                1 -> isVisible = c_2.c.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Both fields are required; if either key is missing, its !! throws a
        // NullPointerException.
        return DeleteVideoFromLibraryResult(
            id = id!!,
            isVisible = isVisible!!,
        )
    }

    override fun c(writer: e_2, customScalarAdapters: f_2, value: DeleteVideoFromLibraryResult) {
        writer.P("id")
        c_2.a.c(writer, customScalarAdapters, value.id)
        writer.P("isVisible")
        c_2.c.c(writer, customScalarAdapters, value.isVisible)
    }
}
