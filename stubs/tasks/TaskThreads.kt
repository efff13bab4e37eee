package tasks

import com.google.android.gms.tasks.TaskExecutors
import java.util.concurrent.Executor

// Stands in for Play services' task executors: the main thread and the calling thread.
object TaskThreads {
    @JvmField
    val mainThread: Executor = TaskExecutors.MAIN_THREAD

    @JvmField
    val immediate: Executor = Executor { it.run() }
}
