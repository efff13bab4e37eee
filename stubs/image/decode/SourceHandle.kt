// Stands in for Coil 3's ImageSource: a file system, an optional file, metadata and a source.
package image.decode

import media.PlaybackInfo
import okio.BufferedSource
import okio.FileSystem
import okio.Path

interface SourceHandle {
    fun getFileSystem(): FileSystem

    fun getFile(): Path?

    fun getMetadata(): PlaybackInfo

    fun getSource(): BufferedSource

    fun close(): Unit?
}
