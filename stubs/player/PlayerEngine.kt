// Stand-in for the Media3 Player as DispatchRunnable mode 1 reads it: its current timeline.
package player

import androidx.media3.common.Timeline

interface PlayerEngine {
    fun currentTimeline(): Timeline
}
