// Stand-in for the Media3 PlayerView helper that makes the SurfaceSyncGroup of a surface change
// (DispatchRunnable mode 0).
package app.listener

import android.window.SurfaceSyncGroup

object SurfaceSyncHelper {
    @JvmStatic
    fun newGroup(): SurfaceSyncGroup = SurfaceSyncGroup("player-surface-sync")
}
