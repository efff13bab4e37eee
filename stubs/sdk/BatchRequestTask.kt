// Stands in for the Facebook SDK's GraphRequestAsyncTask; no Graph requests are made here.
package sdk

import java.util.concurrent.Executor

class BatchRequestTask(val batch: SyncController) {
    fun executeOnExecutor(executor: Executor): BatchRequestTask = this
}
