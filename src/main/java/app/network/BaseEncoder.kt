/*
 * Supplies default behaviour for an object that acts as both Encoder and CompositeEncoder. Every
 * primitive write fails through reportUnsupported, and each element write calls the beginElement
 * hook before the matching single-value method. beginStructure returns the same object, so nested
 * structures pass through one instance. The companion gathers unrelated static helpers for
 * display, TLS, input-method, buffer and protobuf wire-format work. The wire-format readers return
 * the next read position and leave decoded values in the fields a, b and c of a shared r_2
 * argument, so a caller must read those fields before the next read call overwrites them.
 */
package app.network

import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.inputmethod.EditorInfo
import okio.Buffer.UnsafeCursor
import com.google.android.gms.internal.play_billing.I_2
import com.google.android.gms.internal.play_billing.Y_2
import com.google.android.gms.internal.play_billing.f0_2
import com.google.android.gms.internal.play_billing.i0_2
import com.google.android.gms.internal.play_billing.p_2
import com.google.android.gms.internal.play_billing.r_2
import com.google.android.gms.internal.play_billing.t_2
import kotlinx.serialization.descriptors.SerialDescriptor
import encoding.CompositeEncoder
import encoding.Encoder
import com.apollographql.apollo.api.http.HttpHeader
import helpers.EncoderHelpers
import okhttp3.CipherSuite
import http.Handshake
import keys.NamedKey
import listutil.Lists
import serialization.IndexedSupplier
import kotlinx.serialization.SerializationException
import serialization.SerializationStrategy
import okhttp3.TlsVersion
import java.io.IOException
import java.security.cert.Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession

/**
 * Subclasses override the primitive encode methods for the types they accept, and beginElement to
 * observe element positions; any primitive left alone throws a SerializationException.
 */
abstract class BaseEncoder : Encoder, CompositeEncoder {

    override fun encodeChar(c: Char) {
        reportUnsupported(c as Any)
    }

    /**
     * Every element write follows the same two steps: beginElement with the descriptor and index,
     * then the single-value method, so overriding a single-value method also covers its element
     * form.
     */
    override fun encodeSerializableElement(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy, value: Any?) {
        beginElement(descriptor, index)
        encodeSerializableValue(serializer, value)
    }

    override fun encodeIntElement(index: Int, value: Int, descriptor: SerialDescriptor) {
        beginElement(descriptor, index)
        encodeInt(value)
    }

    override fun encodeString(value: String) {
        reportUnsupported(value as Any)
    }

    /**
     * Nothing needs closing here, because beginStructure hands back this same encoder rather than
     * a child encoder.
     */
    override fun endStructure(descriptor: SerialDescriptor) {
    }

    override fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder {
        return this
    }

    override fun encodeShortElement(descriptor: SerialDescriptor, index: Int, value: Short) {
        beginElement(descriptor, index)
        encodeShort(value)
    }

    override fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double) {
        beginElement(descriptor, index)
        encodeDouble(value)
    }

    override fun encodeNull() {
        throw SerializationException("'null' is not supported by default")
    }

    override fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean) {
        beginElement(descriptor, index)
        encodeBoolean(value)
    }

    /**
     * Collections are handled like any other structure, and the index argument is not used.
     */
    override fun beginCollection(descriptor: SerialDescriptor, index: Int): CompositeEncoder {
        return beginStructure(descriptor)
    }

    override fun encodeDouble(value: Double) {
        reportUnsupported(value as Any)
    }

    override fun encodeShort(value: Short) {
        reportUnsupported(value as Any)
    }

    override fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long) {
        beginElement(descriptor, index)
        encodeLong(value)
    }

    override fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float) {
        beginElement(descriptor, index)
        encodeFloat(value)
    }

    override fun encodeByte(value: Byte) {
        reportUnsupported(value as Any)
    }

    override fun encodeBoolean(value: Boolean) {
        reportUnsupported(value as Any)
    }

    override fun encodeSerializableValue(serializer: SerializationStrategy, value: Any?) {
        // Unlike encodeSerializableElement, this path makes no beginElement call and passes this
        // encoder straight to the strategy.
        serializer.serialize(this, value)
    }

    override fun encodeInt(value: Int) {
        reportUnsupported(value as Any)
    }

    override fun encodeByteElement(descriptor: SerialDescriptor, index: Int, value: Byte) {
        beginElement(descriptor, index)
        encodeByte(value)
    }

    override fun encodeCharElement(descriptor: SerialDescriptor, index: Int, value: Char) {
        beginElement(descriptor, index)
        encodeChar(value)
    }

    override fun encodeNullableSerializableElement(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy, value: Any?) {
        beginElement(descriptor, index)
        // beginElement runs before the value goes to EncoderHelpers, so the hook sees the position
        // even when the value is null.
        EncoderHelpers.encodeNullableSerializableValue(this, serializer, value)
    }

    override fun encodeInlineElement(descriptor: SerialDescriptor, index: Int): Encoder {
        beginElement(descriptor, index)
        // The returned encoder is whatever encodeInline gives for the element's own descriptor,
        // which by default is this same object.
        return encodeInline(descriptor.getElementDescriptor(index))
    }

    override fun encodeFloat(value: Float) {
        reportUnsupported(value as Any)
    }

    override fun shouldEncodeElementDefault(descriptor: SerialDescriptor): Boolean {
        // Returning true means properties that still hold their default value are written as well;
        // a subclass can override this to omit them.
        return true
    }

    override fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String) {
        beginElement(descriptor, index)
        encodeString(value)
    }

    override fun encodeLong(value: Long) {
        reportUnsupported(value as Any)
    }

    override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) {
        // An enum is reported by its ordinal index, so the error message names Int rather than the
        // enum type.
        reportUnsupported(index as Any)
    }

    override fun encodeInline(descriptor: SerialDescriptor): Encoder {
        return this
    }

    /**
     * Hook called before every element write with the parent descriptor and the element index; it
     * does nothing by default.
     */
    open fun beginElement(descriptor: SerialDescriptor, index: Int) {}

    open fun reportUnsupported(value: Any) {
        // The message is built from the runtime classes of the value and of this encoder, so
        // encodeInt(5) on a subclass that doesn't override it names Int and that subclass.
        throw SerializationException("Non-serializable " + value::class + " is not supported by " + this::class + " encoder")
    }

    companion object {

        @JvmField
        var unityPlayerClass: Class<*>? = null

        @JvmField
        var unityThread: Thread? = null

        @JvmStatic
        fun supportsHdr(context: Context): Boolean {
            // The check uses display 0 of the display service; a missing service, a missing
            // display or a display without HDR all give false.
            val systemService = context.getSystemService("display") as DisplayManager?
            val display = systemService?.getDisplay(0)
            if (display != null && display.isHdr) {
                val supportedHdrTypes = display.hdrCapabilities.supportedHdrTypes
                var hasHdr10 = false
                // Every reported type is scanned, and the result is true only when one of them
                // equals 1.
                for (hdrType in supportedHdrTypes) {
                    if (hdrType == 1) {
                        hasHdr10 = true
                    }
                }
                return hasHdr10
            }
            return false
        }

        @JvmStatic
        @Throws(IOException::class)
        fun toHandshake(session: SSLSession): Handshake {
            // A null cipher suite is a state error, while the two null-cipher names below are
            // rejected as I/O errors because no real suite was negotiated.
            val cipherSuite = session.cipherSuite ?: throw IllegalStateException("cipherSuite == null")
            if (cipherSuite == "TLS_NULL_WITH_NULL_NULL" || cipherSuite == "SSL_NULL_WITH_NULL_NULL") {
                throw IOException("cipherSuite == " + cipherSuite)
            }
            val tlsCipherSuite = CipherSuite.forJavaName(cipherSuite)
            val protocol = session.protocol ?: throw IllegalStateException("tlsVersion == null")
            // A protocol of NONE is rejected the same way, before TlsVersion.forJavaName sees it.
            if ("NONE" == protocol) {
                throw IOException("tlsVersion == NONE")
            }
            val tlsVersion = TlsVersion.forJavaName(protocol)
            // Peer certificates are unavailable when the peer was not verified; that case and a
            // null array both yield an empty list instead of a failure.
            val peerCertificates = try {
                val certs = session.peerCertificates
                if (certs != null) Lists.immutableListOf(*certs) else emptyList<Certificate>()
            } catch (_: SSLPeerUnverifiedException) {
                emptyList<Certificate>()
            }
            val localCertificates = session.localCertificates
            // Local certificates are optional, and a null array becomes an empty list.
            val localList = if (localCertificates != null) Lists.immutableListOf(*localCertificates) else emptyList<Certificate>()
            return Handshake(tlsVersion, tlsCipherSuite, localList, IndexedSupplier(2, peerCertificates))
        }

        @JvmStatic
        fun sendUnityMessage(methodName: String, message: String?) {
            // The class is loaded by name, so this code runs even when that class is absent. Any
            // failure, from a missing class to an exception thrown by the invoked method, is
            // logged and swallowed, so the caller gets no signal.
            try {
                if (unityPlayerClass == null) {
                    unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer")
                }
                val unityPlayer = unityPlayerClass ?: throw UninitializedPropertyAccessException("unityPlayer")
                val unitySendMessage = unityPlayer.getMethod(
                    "UnitySendMessage",
                    String::class.java, String::class.java, String::class.java
                )
                val unityPlayer2 = unityPlayerClass ?: throw UninitializedPropertyAccessException("unityPlayer")
                // invoke receives the class object as its receiver, then the fixed target object
                // name, methodName and message as the three String parameters.
                unitySendMessage.invoke(unityPlayer2, "UnityFacebookSDKPlugin", methodName, message)
            } catch (e: Exception) {
                Log.e("k2.g", "Failed to send message to Unity", e)
            }
        }

        @JvmStatic
        fun setSurroundingText(editorInfo: EditorInfo, surroundingText: CharSequence?, selectionStart: Int, selectionEnd: Int) {
            // The extras bundle is created on demand, so the puts below never see a null bundle.
            if (editorInfo.extras == null) editorInfo.extras = Bundle()
            // The text is copied into a SpannableStringBuilder, so later edits to the caller's
            // text don't change what is stored; a null text is stored as null.
            val text = surroundingText?.let { SpannableStringBuilder(it) }
            editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", text)
            // The selection head and end are stored exactly as given, with no check against the
            // text length.
            editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionStart)
            editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd)
        }

        @JvmStatic
        fun wrapName(name: String): NamedKey {
            return NamedKey(name)
        }

        // XORs every byte the cursor walks over with the repeating key.
        @JvmStatic
        fun xorCursor(cursor: UnsafeCursor, key: ByteArray) {
            // A non-empty key is needed, because each byte picks its key byte with keyIndex %
            // length. keyIndex carries over between segments, so the key stream continues across
            // segment boundaries: with a 3-byte key, a 2-byte segment followed by a 3-byte segment
            // uses key indices 0,1 and then 2,0,1.
            val length = key.size
            var keyIndex = 0
            do {
                val data = cursor.data
                var position = cursor.start
                val end = cursor.end
                // data is null when the cursor is not on any segment, and no bytes change in that
                // pass.
                if (data != null) {
                    while (position < end) {
                        val wrapped = keyIndex % length
                        data[position] = (data[position].toInt() xor key[wrapped].toInt()).toByte()
                        position++
                        keyIndex = wrapped + 1
                    }
                }
                // Advancing from a cursor that already sits at the buffer's end throws; otherwise
                // the seek below moves past the segment just processed.
                if (cursor.offset == cursor.buffer!!.size) {
                    throw IllegalStateException("no more bytes")
                }
                // An offset of -1 means the cursor was never positioned, so the walk starts at 0.
                // seek returns -1 once it reaches the buffer size, which ends the loop after the
                // last segment.
                val offset = cursor.offset
            } while (cursor.seek(if (offset == -1L) 0L else offset + (cursor.end - cursor.start)) != -1)
        }

        @JvmStatic
        fun findContentType(headers: ArrayList<HttpHeader>): String? {
            // Header names are compared ignoring case; the first match wins, and null means there
            // is no Content-Type header.
            return headers.firstOrNull { it.name.equals("Content-Type", ignoreCase = true) }?.value
        }

        @JvmStatic
        @Throws(I_2::class)
        fun readLengthDelimited(bytes: ByteArray, offset: Int, registers: r_2): Int {
            // readVarint32 leaves the length in registers.a and returns the index just after the
            // length bytes.
            val position = readVarint32(bytes, offset, registers)
            val length = registers.a
            if (length < 0) throw I_2.b()
            // The bound is checked against the whole array, not a caller limit. Example: bytes 03
            // 41 42 43 at offset 0 give length 3, with the payload at indices 1 to 3 and a return
            // value of 4.
            if (length > bytes.size - position) throw I_2.d()
            if (length == 0) {
                // An empty payload stores t_2.i and reads nothing from the array.
                registers.c = t_2.i
                return position
            }
            registers.c = t_2.m(bytes, position, length)
            return position + length
        }

        @JvmStatic
        fun readFixed32(bytes: ByteArray, offset: Int): Int {
            // The bytes are read little-endian, so 01 02 03 04 gives 0x04030201; each byte is
            // masked with 255 so that sign extension can't set high bits.
            val b = bytes[offset].toInt() and 255
            return ((bytes[offset + 2].toInt() and 255) shl 16) or b or ((bytes[offset + 1].toInt() and 255) shl 8) or ((bytes[offset + 3].toInt() and 255) shl 24)
        }

        @JvmStatic
        fun parseMessageField(schema: f0_2, bytes: ByteArray, offset: Int, limit: Int, endGroup: Int, registers: r_2): Int {
            // The instance from schema.e() is filled by parseGroupField, with endGroup passed
            // through, then handed to schema.a and left in registers.c; the return value is the
            // position after the parsed data.
            val message = schema.e()
            val position = parseGroupField(message, schema, bytes, offset, limit, endGroup, registers)
            schema.a(message)
            registers.c = message
            return position
        }

        @JvmStatic
        @Throws(I_2::class)
        fun parseRepeatedField(schema: f0_2, tag: Int, bytes: ByteArray, offset: Int, limit: Int, list: p_2, registers: r_2): Int {
            // The first element is parsed unconditionally from offset, and each later element must
            // be preceded by the same tag.
            val message = schema.e()
            var position = parseLengthField(message, schema, bytes, offset, limit, registers)
            schema.a(message)
            registers.c = message
            // Each parsed element is appended to list and also left in registers.c, so after the
            // return registers.c holds the last element.
            list.add(message)
            while (true) {
                if (position < limit) {
                    // The tag is read ahead. If it differs, the loop stops and returns position,
                    // which still points at that tag so the caller can read it again; afterTag is
                    // used only on a match.
                    val afterTag = readVarint32(bytes, position, registers)
                    if (tag != registers.a) break
                    val nextMessage = schema.e()
                    position = parseLengthField(nextMessage, schema, bytes, afterTag, limit, registers)
                    schema.a(nextMessage)
                    registers.c = nextMessage
                    list.add(nextMessage)
                } else {
                    break
                }
            }
            return position
        }

        @JvmStatic
        fun parsePackedList(bytes: ByteArray, offset: Int, list: p_2, registers: r_2): Int {
            throw ClassCastException()
        }

        @JvmStatic
        @Throws(I_2::class)
        fun parseUnknownField(tag: Int, bytes: ByteArray, offset: Int, limit: Int, unknownFields: i0_2, registers: r_2): Int {
            // tag ushr 3 is the field number and tag and 7 is the wire type; a field number of 0
            // is rejected before the wire type is examined.
            return when (tag ushr 3) {
                0 -> throw I_2("Protocol message contained an invalid tag (zero).")
                else -> when (tag and 7) {
                    0 -> {
                        // Wire type 0 is a varint, and its value is taken from registers.b.
                        val position = readVarint64(bytes, offset, registers)
                        unknownFields.c(tag, registers.b)
                        position
                    }
                    1 -> {
                        // Wire type 1 is eight little-endian bytes, so the next field starts 8
                        // bytes later.
                        val fixed64 = readFixed64(bytes, offset)
                        unknownFields.c(tag, fixed64)
                        offset + 8
                    }
                    2 -> {
                        // Wire type 2 is length-delimited and uses the same length checks as
                        // readLengthDelimited.
                        val position = readVarint32(bytes, offset, registers)
                        val length = registers.a
                        if (length < 0) throw I_2.b()
                        if (length > bytes.size - position) throw I_2.d()
                        if (length == 0) {
                            unknownFields.c(tag, t_2.i)
                        } else {
                            unknownFields.c(tag, t_2.m(bytes, position, length))
                        }
                        position + length
                    }
                    3 -> {
                        // Wire type 3 starts a group. Its end tag has the same field number with
                        // wire type 4, so tag 0x0B (field 1) expects 0x0C. Nested fields are
                        // parsed recursively into a fresh i0_2.b() instance until that tag
                        // appears.
                        val endTag = ((tag ushr 3) shl 3) or 4
                        val group = i0_2.b()
                        var lastTag = 0
                        var position = offset
                        while (true) {
                            if (position >= limit) break
                            position = readVarint32(bytes, position, registers)
                            lastTag = registers.a
                            if (lastTag == endTag) {
                                break
                            } else {
                                position = parseUnknownField(lastTag, bytes, position, limit, group, registers)
                            }
                        }
                        // Throws when parsing ran past limit or the input ended before the end tag
                        // was seen.
                        if (position > limit || lastTag != endTag) throw I_2.c()
                        unknownFields.c(tag, group)
                        position
                    }
                    5 -> {
                        // Wire type 5 is four little-endian bytes; any other wire type, including
                        // a stray end-group 4, throws.
                        val fixed32 = readFixed32(bytes, offset)
                        unknownFields.c(tag, fixed32)
                        offset + 4
                    }
                    else -> throw I_2("Protocol message contained an invalid tag (zero).")
                }
            }
        }

        @JvmStatic
        fun readVarint32(bytes: ByteArray, offset: Int, registers: r_2): Int {
            val next = offset + 1
            val b = bytes[offset]
            // A non-negative byte has its high bit clear, so it is the whole varint: 0x05 yields 5
            // and the index after it.
            if (b >= 0) {
                registers.a = b.toInt()
                return next
            }
            // The slow path receives the first byte, already read, and the index after it.
            return readVarint32Slow(b.toInt(), bytes, next, registers)
        }

        @JvmStatic
        fun readVarint32Slow(firstByte: Int, bytes: ByteArray, offset: Int, registers: r_2): Int {
            val byte1 = bytes[offset]
            val pos1 = offset + 1
            // Each byte adds its low 7 bits at the next 7-bit position until a byte with the high
            // bit clear appears. Example: AC 02 gives 0x2C or (2 shl 7) = 300, and the returned
            // index is the one after 02.
            val value7 = firstByte and 127
            if (byte1 >= 0) {
                registers.a = value7 or (byte1.toInt() shl 7)
                return pos1
            }
            val value14 = value7 or ((byte1.toInt() and 127) shl 7)
            val pos2 = offset + 2
            val byte2 = bytes[pos1]
            if (byte2 >= 0) {
                registers.a = value14 or (byte2.toInt() shl 14)
                return pos2
            }
            val value21 = value14 or ((byte2.toInt() and 127) shl 14)
            val pos3 = offset + 3
            val byte3 = bytes[pos2]
            if (byte3 >= 0) {
                registers.a = value21 or (byte3.toInt() shl 21)
                return pos3
            }
            val value28 = value21 or ((byte3.toInt() and 127) shl 21)
            val pos4 = offset + 4
            val byte4 = bytes[pos3]
            if (byte4 >= 0) {
                registers.a = value28 or (byte4.toInt() shl 28)
                return pos4
            }
            // The fifth byte contributes only the bits that still fit in an Int after shl 28; any
            // higher bits are dropped.
            val result = value28 or ((byte4.toInt() and 127) shl 28)
            var position = pos4
            // Skip the remaining continuation bytes of an over-long varint.
            while (true) {
                val next = position + 1
                if (bytes[position] >= 0) {
                    registers.a = result
                    return next
                }
                position = next
            }
        }

        @JvmStatic
        fun mergeGroupList(bytes: ByteArray, offset: Int, list: p_2, registers: r_2) {
            throw ClassCastException()
        }

        @JvmStatic
        fun readVarint64(bytes: ByteArray, offset: Int, registers: r_2): Int {
            val next = offset + 1
            val firstByte = bytes[offset]
            // Same single-byte fast path as readVarint32, but the value goes to registers.b as a
            // Long.
            if (firstByte >= 0) {
                registers.b = firstByte.toLong()
                return next
            }
            val firstValue = firstByte.toLong()
            val afterSecond = offset + 2
            val secondByte = bytes[next]
            var result = firstValue and 127L or ((secondByte.toLong() and 127L) shl 7)

            // shift is raised before each use, so the third byte lands at bit 14, the fourth at
            // bit 21, and so on; the loop stops after the first byte whose high bit is clear and
            // returns the index after it.
            var shift = 7
            var currentIdx = afterSecond
            var currentByte = secondByte
            while (currentByte < 0) {
                val pos = currentIdx
                currentIdx++
                val nextByte = bytes[pos]
                shift += 7
                result = result or ((nextByte.toLong() and 127L) shl shift)
                currentByte = nextByte
            }
            registers.b = result
            return currentIdx
        }

        @JvmStatic
        fun parseGroupField(message: Any, schema: f0_2, bytes: ByteArray, offset: Int, limit: Int, endGroup: Int, registers: r_2): Int {
            // schema must be a Y_2 at runtime, or the cast throws ClassCastException; the result
            // of t is returned as the next position.
            val mergeFrom = (schema as Y_2).t(message, bytes, offset, limit, endGroup, registers)
            registers.c = message
            return mergeFrom
        }

        @JvmStatic
        fun readFixed64(bytes: ByteArray, offset: Int): Long {
            val b = bytes[offset].toLong() and 255L
            // Eight little-endian bytes, each masked with 255; the OR order doesn't matter because
            // the shifted ranges don't overlap.
            return (bytes[offset + 4].toLong() and 255L shl 32) or b or
                    ((bytes[offset + 3].toLong() and 255L) shl 24) or
                    ((bytes[offset + 2].toLong() and 255L) shl 16) or
                    ((bytes[offset + 1].toLong() and 255L) shl 8) or
                    ((bytes[offset + 5].toLong() and 255L) shl 40) or
                    ((bytes[offset + 6].toLong() and 255L) shl 48) or
                    ((bytes[offset + 7].toLong() and 255L) shl 56)
        }

        @JvmStatic
        @Throws(I_2::class)
        fun parseLengthField(message: Any, schema: f0_2, bytes: ByteArray, offset: Int, limit: Int, registers: r_2): Int {
            // A length below 128 is read inline; otherwise the negative first byte is handed to
            // readVarint32Slow to finish the varint.
            var position = offset + 1
            var length = bytes[offset].toInt()
            if (length < 0) {
                position = readVarint32Slow(length, bytes, position, registers)
                length = registers.a
            }
            // Unlike readLengthDelimited, the payload must fit before limit, not just before the
            // end of the array. Example: length byte 05 at offset 10 gives position 11 and end 16,
            // which must not exceed limit.
            if (length < 0 || length > limit - position) throw I_2.d()
            val end = length + position
            // schema.h receives the half-open range from position to end, and the returned end is
            // where the next field starts.
            schema.h(message, bytes, position, end, registers)
            registers.c = message
            return end
        }
    }
}
