// Stands in for Media3's JpegMotionPhotoExtractor, JpegExtractor's default delegate; it reads nothing here.
package decoding

import media.MediaInput
import media.MediaOutput
import media.MediaReader
import media.ReadPosition

class DefaultDecoder : MediaReader {
    override fun canRead(input: MediaInput) = false

    override fun init(output: MediaOutput) {
    }

    override fun read(input: MediaInput, position: ReadPosition) = -1

    override fun seek(position: Long, timeUs: Long) {
    }

    override fun release() {
    }
}
