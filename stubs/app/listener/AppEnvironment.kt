// Stand-in for the Media3 PlayerView step that gives a new surface transaction (DispatchRunnable mode 0).
package app.listener

import android.view.SurfaceControl

object AppEnvironment {
    @JvmStatic
    fun current(): SurfaceControl.Transaction = SurfaceControl.Transaction()
}
