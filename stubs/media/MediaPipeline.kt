// Stand-in for Media3's media-source event listener (DispatchRunnable mode 2).
package media

import source.LoadEvent
import source.PeriodId

interface MediaPipeline {
    fun onLoadEvent(windowIndex: Int?, periodId: PeriodId?, event: LoadEvent?)
}
