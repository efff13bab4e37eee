// Stands in for Media3's Extractor: canRead = sniff, init, read, seek, release.
package media

import java.io.IOException

interface MediaReader {
    fun canRead(input: MediaInput): Boolean

    fun init(output: MediaOutput)

    @Throws(IOException::class)
    fun read(input: MediaInput, position: ReadPosition): Int

    fun seek(position: Long, timeUs: Long)

    fun release()
}
