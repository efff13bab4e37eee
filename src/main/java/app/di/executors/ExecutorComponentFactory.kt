/*
 * Builds ExecutorProvider instances, each wrapping whatever container.b returns for a Qualified
 * key that pairs an executor marker class with Executor. The companion holds five ready factories
 * with kinds 0 to 4, and create picks the marker from the stored kind.
 */
package app.di.executors

import coroutines.ExecutorProvider
import com.google.crypto.tink.internal.q_2
import concurrent.BackgroundExecutor
import concurrent.BlockingExecutor
import concurrent.LightweightExecutor
import concurrent.UiExecutor
import components.ComponentFactory
import components.Qualified
import java.util.concurrent.Executor

class ExecutorComponentFactory(val kind: Int) : ComponentFactory {
    /**
     * Kinds 1, 2 and 3 map to the lightweight, background and blocking markers. Any other kind
     * falls to the UI marker, including 0 and 4 from the companion, so FACTORY_0 and FACTORY_4
     * build the same kind of provider.
     */
    override fun create(container: q_2): Any = when (kind) {
        // If container.b returns something that is not an Executor, the cast throws
        // ClassCastException.
        1 -> ExecutorProvider(
            container.b(
                Qualified(
                    LightweightExecutor::class.java,
                    Executor::class.java
                )
            ) as Executor
        )
        2 -> ExecutorProvider(
            container.b(
                Qualified(
                    BackgroundExecutor::class.java,
                    Executor::class.java
                )
            ) as Executor
        )
        3 -> ExecutorProvider(
            container.b(
                Qualified(
                    BlockingExecutor::class.java,
                    Executor::class.java
                )
            ) as Executor
        )
        else -> ExecutorProvider(
            container.b(
                Qualified(
                    UiExecutor::class.java,
                    Executor::class.java
                )
            ) as Executor
        )
    }

    companion object {
        @JvmField
        val FACTORY_0 = ExecutorComponentFactory(0)
        @JvmField
        val FACTORY_1 = ExecutorComponentFactory(1)
        @JvmField
        val FACTORY_2 = ExecutorComponentFactory(2)
        @JvmField
        val FACTORY_3 = ExecutorComponentFactory(3)
        @JvmField
        val FACTORY_4 = ExecutorComponentFactory(4)
    }
}
