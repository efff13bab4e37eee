// Stands in for OkHttp's RealConnectionPool: the task runner and the keep-alive time unit it is built with.
package pool

import concurrency.TaskScheduler
import java.util.concurrent.TimeUnit

class ConnectionPoolDelegate(val scheduler: TaskScheduler, val timeUnit: TimeUnit)
