// Stands in for Media3's SingleSampleExtractor (one image file of a signature and MIME type); it reads nothing here.
package media

class SingleImageReader(val mimeType: String, val fileSignature: Int, val fileSignatureLength: Int) : MediaReader {
    override fun canRead(input: MediaInput) = false

    override fun init(output: MediaOutput) {
    }

    override fun read(input: MediaInput, position: ReadPosition) = -1

    override fun seek(position: Long, timeUs: Long) {
    }

    override fun release() {
    }
}
