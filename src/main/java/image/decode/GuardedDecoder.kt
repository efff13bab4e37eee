/*
 * Runs decodeWork under a semaphore permit. runInterruptible makes coroutine cancellation
 * interrupt the blocking decode, and the permit is released however decoding ends.
 */
package image.decode

import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import request.ImageRequest

internal class GuardedDecoder(
    val source: SourceHandle,
    val request: ImageRequest,
    val semaphore: Semaphore,
    val factory: DecoderFactory,
) : DecodeSource {

    override suspend fun decode(): DecodeResult = semaphore.withPermit {
        runInterruptible {
            decodeWork(this)
        }
    }
}
