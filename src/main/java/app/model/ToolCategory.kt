/*
 * Groups tools under one category name, keeping the given list order.
 */
package app.model

data class ToolCategory(
    val name: String,
    val tools: List<Tool>
)
