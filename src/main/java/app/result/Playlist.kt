/*
 * Holds the videos to play, the start index, and one media item per video URL, in the same order.
 */
package app.result

import androidx.core.net.toUri
import androidx.media3.common.MediaItem
import app.model.Video

data class Playlist(
    val videos: List<Video>,
    val startIndex: Int,
) {

    val uris: List<MediaItem> = videos.map { MediaItem.fromUri(it.url.toUri()) }

}
