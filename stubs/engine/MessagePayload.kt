// Stand-in for the media-source-list update message that ExoPlayer's internal player receives.
package engine

import androidx.media3.exoplayer.source.ShuffleOrder

class MessagePayload(
    @JvmField val mediaSourceHolders: List<*>,
    @JvmField val shuffleOrder: ShuffleOrder,
    @JvmField val windowIndex: Int,
    @JvmField val positionUs: Long
)
