/*
 * Pairs a Video with its selection flag in the history list.
 */
package history

import app.model.Video

data class HistoryVideoUiItem(
    val video: Video,
    val isSelected: Boolean,
)
