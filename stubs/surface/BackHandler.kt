// Stand-in for Media3 PlayerView's surface-sync holder (DispatchRunnable mode 0): the sync group of
// the surface change in progress.
package surface

import android.window.SurfaceSyncGroup

class BackHandler {
    @JvmField
    var syncGroup: SurfaceSyncGroup? = null
}
