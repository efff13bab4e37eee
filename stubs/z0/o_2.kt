// Stands in for Media3's ParsableByteArray under its obfuscated name: G = setPosition, a = bytesLeft,
// h = readInt, u = readUnsignedByte, f = readBytes.
package z0

import androidx.media3.common.util.ParsableByteArray

class o_2(@JvmField val data: ParsableByteArray) {
    fun G(position: Int) = data.setPosition(position)

    fun a(): Int = data.bytesLeft()

    fun h(): Int = data.readInt()

    fun u(): Int = data.readUnsignedByte()

    fun f(buffer: ByteArray, offset: Int, length: Int) = data.readBytes(buffer, offset, length)
}
