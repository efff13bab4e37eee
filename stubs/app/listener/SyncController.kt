// Stand-in for the Media3 PlayerView step that applies a transaction on the next draw of the root
// surface (DispatchRunnable mode 0).
package app.listener

import android.view.AttachedSurfaceControl
import android.view.SurfaceControl

object SyncController {
    @JvmStatic
    fun attachSync(surface: AttachedSurfaceControl, transaction: SurfaceControl.Transaction) {
        surface.applyTransactionOnDraw(transaction)
    }
}
