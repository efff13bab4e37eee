package payload

import okio.BufferedSink

// Stands in for a multipart upload body: it writes its parts, and its entries are the uploaded
// contents whose sizes add to its length.
interface PayloadWriter {
    val entries: Map<String, ByteArray>

    fun write(sink: BufferedSink, writeUploadContents: Boolean)
}
