/*
 * Serves an already opened buffered source under a lock and refuses access once closed. No backing
 * file exists, so getFile yields null while open. Closing marks the handle closed before closing
 * the source.
 */
package image.decode

import media.PlaybackInfo
import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.buffer

/** A [SourceHandle] over an already opened [BufferedSource]. */
internal class CloseableSourceHandle(
    private val source: BufferedSource?,
    private val fileSystem: FileSystem,
    private val metadata: PlaybackInfo,
) : SourceHandle {
    private val lock = Any()
    /**
     * Guarded by lock; once true, getFile and getSource fail with IllegalStateException.
     */
    private var closed = false

    override fun getFileSystem(): FileSystem = fileSystem

    override fun getFile(): Path? = synchronized(lock) {
        check(!closed) { "closed" }
        null
    }

    override fun getMetadata(): PlaybackInfo = metadata

    override fun getSource(): BufferedSource = synchronized(lock) {
        check(!closed) { "closed" }
        // There is no backing file, so a missing source cannot be reopened.
        source ?: fileSystem.source((null as Path?)!!).buffer()
    }

    override fun close() = synchronized(lock) {
        closed = true
        // Runtime exceptions from closing propagate, while checked ones are ignored.
        try {
            source?.close()
        } catch (e: RuntimeException) {
            throw e
        } catch (_: Exception) {}
    }
}
