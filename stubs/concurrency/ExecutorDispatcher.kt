// Stands in for Crashlytics' CrashlyticsWorker, a worker over one executor service.
package concurrency

import java.util.concurrent.ExecutorService

class ExecutorDispatcher(val executorService: ExecutorService)
