// Stand-in for Media3's package-private ExoPlayerImpl: the player state that BasePlayer reads, all abstract.
package engine

import android.util.Pair
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ShuffleOrder
import player.base.BasePlayer

/**
 * Media3's ExoPlayerImpl is a concrete class that builds its internal player, playback info and
 * timeline itself; here a subclass must provide each of them.
 */
abstract class VideoPlayer : BasePlayer(8) {
    abstract val repeatMode: Int
    abstract val shuffleModeEnabled: Boolean
    abstract val maxSeekToPreviousPositionMs: Long
    abstract val mediaSourceHolderSnapshots: List<*>
    abstract val pendingSeekWindowIndex: Int
    abstract val playbackInfo: PlaybackInfo
    abstract var pendingOperationCount: Int
    abstract val shuffleOrder: ShuffleOrder
    abstract val period: Timeline.Period
    abstract val internalPlayer: InternalPlayer
    abstract val availableCommands: Player.Commands

    abstract fun getCurrentWindowIndex(): Int

    abstract fun getCurrentTimeline(): Timeline

    abstract fun isPlayingAd(): Boolean

    abstract fun verifyApplicationThreadInternal()

    abstract fun getCurrentPosition(): Long

    abstract fun getDuration(): Long

    abstract fun setPlayWhenReady(playWhenReady: Boolean)

    abstract fun createMediaSourceHolders(mediaItems: List<MediaItem>): List<MediaSource>

    abstract fun setMediaSourcesInternal(mediaSources: List<MediaSource>, startWindowIndex: Int, startPositionMs: Long, resetToDefaultPosition: Boolean)

    abstract fun insertMediaSourceHolders(index: Int, mediaSources: List<MediaSource>): List<*>

    abstract fun getCurrentWindowIndexInternal(playbackInfo: PlaybackInfo): Int

    abstract fun getCurrentPositionInternal(playbackInfo: PlaybackInfo): Long

    abstract fun maskTimelineAndPosition(timeline: ItemListTimeline, windowIndex: Int, windowPositionMs: Long): Pair<Any, Long>

    abstract fun copyWithTimeline(playbackInfo: PlaybackInfo, timeline: ItemListTimeline, periodPosition: Pair<*, *>): PlaybackInfo

    abstract fun updatePlaybackInfo(
        playbackInfo: PlaybackInfo,
        timelineChangeReason: Int,
        ignored: Boolean,
        discontinuityReason: Int,
        discontinuityWindowStartPositionUs: Long,
        oldMaskingWindowIndex: Int,
        repeatCurrentMediaItem: Boolean
    )
}
