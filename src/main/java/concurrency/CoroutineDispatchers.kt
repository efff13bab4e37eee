/*
 * Wraps two executors as dispatchers: background and io share the background executor, blocking
 * uses the other.
 */
package concurrency

import app.events.ResourceResolver
import threading.NamedThreadFactory
import java.util.concurrent.ExecutorService

class CoroutineDispatchers(
    backgroundExecutorService: ExecutorService,
    blockingExecutorService: ExecutorService,
) {
    @JvmField val background = ExecutorDispatcher(backgroundExecutorService)
    @JvmField val io = ExecutorDispatcher(backgroundExecutorService)

    init {
        // The returned task is not kept.
        ResourceResolver.completedTask(null)
    }

    /**
     * Initialised after the init block, since Kotlin runs property initialisers and init blocks in
     * declaration order.
     */
    @JvmField val blocking = ExecutorDispatcher(blockingExecutorService)

    companion object {
        @JvmStatic
        fun reset() {
            install(
                background = NamedThreadFactory(2),
                backgroundAssertion = BACKGROUND,
            )
        }
    }
}
