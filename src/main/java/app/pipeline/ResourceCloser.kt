package app.pipeline

import kotlinx.coroutines.CoroutineScope
import java.io.Closeable

internal class ResourceCloser(
    private val owner: Pipeline,
) {
    // Runs the step, then closes the resource; a failure while closing is
    // suppressed into the step's failure, or thrown if the step succeeded.
    suspend fun invoke(scope: CoroutineScope) {
        var resource: Closeable? = null
        var primary: Throwable? = null
        try {
            resource =
                owner.resource
            owner.runStep(scope)
        } catch (throwable: Throwable) {
            primary = throwable
        }
        resource?.let {
            try {
                it.close()
            } catch (throwable: Throwable) {
                if (primary == null) {
                    primary = throwable
                } else {
                    primary.addSuppressed(throwable)
                }
            }
        }
        primary?.let {
            throw it
        }
    }
}
