/*
 * Holds a list of tool categories as a single data value.
 */
package studio

import app.model.ToolCategory

data class StudioData(
    val categories: List<ToolCategory>
)
