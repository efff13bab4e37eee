// Stand-in for the Media3 PlayerView callback run when a surface joins its sync group
// (DispatchRunnable mode 0); there is nothing to do then.
package app.listener

class SyncCallback(private val kind: Int) : Runnable {
    override fun run() {
    }
}
