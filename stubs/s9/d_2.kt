// Stands in for OkHttp's internal TaskRunner under its obfuscated name: j is its logger.
package s9

import java.util.logging.Logger
import okhttp3.internal.concurrent.TaskRunner

object d_2 {
    @JvmField val j: Logger = TaskRunner.logger
}
