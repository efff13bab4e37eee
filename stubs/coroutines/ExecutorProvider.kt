// Stands in for kotlinx.coroutines' internal ExecutorCoroutineDispatcherImpl (Executor.asCoroutineDispatcher()).
package coroutines

import java.util.concurrent.Executor

class ExecutorProvider(val executor: Executor)
