// Stands in for the Facebook SDK's ANRDetector: its scheduler and the check it runs.
package anr

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object HangDetector {
    val scheduler: ScheduledExecutorService by lazy { Executors.newSingleThreadScheduledExecutor() }

    val checkTask: Runnable = Runnable {}
}
