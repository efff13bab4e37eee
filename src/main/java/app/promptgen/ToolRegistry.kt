package app.promptgen

import app.model.Tool
import app.model.ToolCategory
import app.remote.RemoteDataSource

// The tool catalog, one list for the whole app: filled by RemoteConfigHolder.fetchTools(), or by the Studio's
// bundled catalog when remote config has none.
class ToolRegistry(private val remoteSource: RemoteDataSource) {
    val toolGroups: MutableList<ToolCategory>
        get() = RemoteConfigHolder.toolGroups

    fun findTool(id: String): Tool? =
        toolGroups.flatMap { it.tools }.firstOrNull { it.id == id }

    // The category named id, or the one holding the tool id.
    fun findCategory(id: String): ToolCategory? =
        toolGroups.firstOrNull { category -> category.name == id || category.tools.any { it.id == id } }
}
