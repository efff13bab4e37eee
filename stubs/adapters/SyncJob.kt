// Stand-in for the library job whose scheduler Delegator kind 0 asks to refresh on a task's success.
package adapters

class SyncJob(@JvmField val scheduler: Scheduler) {
    class Scheduler {
        fun refresh() {
        }
    }
}
