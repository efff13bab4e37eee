/*
 * Describes one tool: its prompt text, type, featured placement and preview video and GIF paths.
 */
package app.model

import java.util.UUID

/**
 * Omitting id gives each instance a new random UUID, so two otherwise identical tools are not
 * equal.
 */
data class Tool(
    val id: String = UUID.randomUUID().toString(),
    val name: String,
    val prompt: String,
    val prompts: List<String> = emptyList(),
    val type: ToolType,
    val isFeatured: Boolean = false,
    val featuredOrder: Int = 0,
    val videoPath: String,
    val gifPath: String
)
