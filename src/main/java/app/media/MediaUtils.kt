/*
 * Gathers unrelated static helpers exposed to Java through @JvmStatic. They cover image decoding
 * with EXIF rotation, duration formatting, single-element context lookups, Kotlin-to-Java class
 * mapping, reading a PCR base from an MPEG transport stream header, serializer helpers, image
 * header parsing and media metrics session setup. The three header helpers share one pattern.
 * Every parser in the list gets the same input from the same start, the input is rewound after
 * each attempt even if the parser throws, and the first answer other than the "unknown" value
 * wins. No helper keeps state between calls.
 */
package app.media

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.PlayerId
import L2.k_2
import com.apollographql.apollo.api.ExecutionContext
import V.P
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.metrics.LogSessionId
import android.media.metrics.MediaMetricsManager
import b3.e_2
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import androidx.exifinterface.media.ExifInterface
import l9.a0_2
import kotlinx.serialization.builtins.serializer
import s9.a_2
import s9.c_2
import s9.d_2
import androidx.media3.common.ParserException
import androidx.media3.common.util.Log
import z0.o_2

abstract class MediaUtils : P {

    override fun b() {
    }

    override fun c() {
    }

    companion object {
        @JvmStatic
        fun logEvent(entry: a_2, owner: c_2, label: String) {
            val logger = d_2.j
            // Left-aligns the label in 22 columns so messages line up. Longer labels are not cut.
            val paddedLabel = String.format("%-22s", label)
            logger.fine(owner.b + " " + paddedLabel + ": " + entry.a)
        }

        @JvmStatic
        fun decodeOrientedBitmap(bytes: ByteArray, length: Int): Bitmap {
            // A null result from BitmapFactory becomes a ParserException, so callers never receive
            // a null bitmap.
            var bitmap = BitmapFactory.decodeByteArray(bytes, 0, length, null) ?: throw ParserException.createForMalformedContainer("Could not decode image data", IllegalStateException())
            var degrees = 0
            // EXIF is read from a second stream over the same bytes, and the stream is closed once
            // the tags are parsed.
            val reader = ByteArrayInputStream(bytes).use { stream ->
                ExifInterface(stream)
            }
            val orientation = reader.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            // EXIF values 3 and 4 map to 180°, 5 and 8 to 270°, and 6 and 7 to 90°. Any other
            // value leaves degrees at 0 and the decoded bitmap is returned as is.
            if (orientation == 3 || orientation == 4) {
                degrees = 180
            }
            else if (orientation == 5 || orientation == 8) {
                degrees = 270
            }
            else if (orientation == 6 || orientation == 7) {
                degrees = 90
            }

            if (degrees != 0) {
                val matrix = Matrix().apply {
                    postRotate(degrees.toFloat())
                }

                // Builds a new rotated bitmap with filtering off. The width and height of a 90° or
                // 270° result come out swapped.
                bitmap = Bitmap.createBitmap(
                    bitmap, 0, 0,
                    bitmap.width, bitmap.height,
                    matrix, false
                )
            }

            return bitmap
        }

        @JvmStatic
        fun formatDuration(nanos: Long): String {
            val formatted = when {
                // Each branch adds or subtracts half a unit before dividing, which rounds half
                // away from zero. For example, 1,499,999 ns gives (1,499,999 + 500,000) /
                // 1,000,000 = 1 ms. The 999,500 cutoff sends values that would round to 1000 µs to
                // "1 ms" instead.
                nanos <= -999500000L -> "${(nanos - 500000000L) / 1000000000L} s "
                nanos <= -999500L -> "${(nanos - 500000L) / 1000000L} ms"
                nanos <= 0L -> "${(nanos - 500L) / 1000L} µs"
                nanos < 999500L -> "${(nanos + 500L) / 1000L} µs" // µ is U+00B5
                nanos < 999500000L -> "${(nanos + 500000L) / 1000000L} ms"
                else -> "${(nanos + 500000000L) / 1000000000L} s "
            }

            // Right-aligns in six columns. The trailing space after "s" gives seconds the same
            // two-character unit width as ms and µs.
            return String.format("%6s", formatted)
        }

        @JvmStatic
        fun getElement(element: k_2, key: ExecutionContext.Key<*>): k_2? {
            // Treats the element as a context holding only itself: a matching key returns it, and
            // any other key returns null.
            return if (element.getKey() == key) element else null
        }

        @JvmStatic
        fun getJavaClass(type: KClass<*>): Class<*> = (type as ClassBasedDeclarationContainer).jClass

        @JvmStatic
        fun getJavaObjectType(type: KClass<*>): Class<*> {
            val javaType = getJavaClass(type)
            // Int::class gives the primitive int class, and the when below maps it to
            // java.lang.Integer. Non-primitive classes are returned unchanged.
            if (!javaType.isPrimitive) return javaType

            return when (javaType.name) {
                "boolean" -> java.lang.Boolean::class.java
                "char" -> java.lang.Character::class.java
                "byte" -> java.lang.Byte::class.java
                "short" -> java.lang.Short::class.java
                "int" -> java.lang.Integer::class.java
                "float" -> java.lang.Float::class.java
                "long" -> java.lang.Long::class.java
                "double" -> java.lang.Double::class.java
                "void" -> java.lang.Void::class.java
                else -> javaType
            }
        }

        @JvmStatic
        fun parsePcrTimestamp(
            mediaChunk: o_2,
            canonicalTsOffset: Int,
            expectedPid: Int
        ): Long {
            mediaChunk.G(canonicalTsOffset)
            if (mediaChunk.a() < 5) {
                return -9223372036854775807L
            }
            val tsPacketHeader = mediaChunk.h()
            // The masks read the header value as 24 bits. Bit 23 is the transport error indicator,
            // bits 8–20 the 13-bit PID, and bits 4–5 the adaptation field control. For example,
            // 0x010030 gives PID 0x100 and control 3, which has an adaptation field.
            if ((tsPacketHeader and 0x800000) != 0) {
                // The error indicator is set.
                return -9223372036854775807L
            }
            val pid = (tsPacketHeader and 0x1FFF00) shr 8
            if (pid != expectedPid) {
                return -9223372036854775807L
            }
            val adaptationFlags = (tsPacketHeader shr 4) and 0x03
            val hasPcr = (adaptationFlags and 0x02) != 0
            if (hasPcr) {
                // Both values must be at least 7 before the six PCR bytes are read.
                if (mediaChunk.u() < 7 || mediaChunk.a() < 7) {
                    return -9223372036854775807L
                }
                val pcrFlags = mediaChunk.u()
                // 0x10 is the PCR flag of the adaptation field. Without it, the method falls
                // through to the sentinel.
                val hasPcrFlag = (pcrFlags and 0x10) == 0x10
                if (hasPcrFlag) {
                    val pcrBytes = ByteArray(6)
                    mediaChunk.f(pcrBytes, 0, pcrBytes.size)
                    // Data is big endian order.
                    val pcrBaseLsb = (pcrBytes[0].toLong() and 0xFF)
                    val pcrBaseMiddleLsb = (pcrBytes[1].toLong() and 0xFF)
                    val pcrBaseMiddleMsb = (pcrBytes[2].toLong() and 0xFF)
                    val pcrBaseMsb = (pcrBytes[3].toLong() and 0xFF)
                    val pcrByteLast = (pcrBytes[4].toLong() and 0xFF)
                    // Assembles the 33-bit PCR base from four full bytes plus the top bit of the
                    // fifth. The 9-bit extension in the remaining bits is dropped.
                    val pcrBase = ((pcrBaseLsb shl 25)
                            or (pcrBaseMiddleLsb shl 17)
                            or (pcrBaseMiddleMsb shl 9)
                            or (pcrBaseMsb shl 1)
                            or (pcrByteLast shr 7))
                    return pcrBase
                }
            }
            // Every failure path returns this same sentinel value.
            return -9223372036854775807L
        }

        @JvmStatic
        fun String.Companion.warmUp() {
            // Builds the String serializer and discards it. Only the side effect of the call
            // matters.
            String.serializer()
        }

        @JvmStatic
        fun asLazyDescriptor(serializer: KSerializer<Any?>): KSerializer<Any?> = if (serializer.descriptor.isNullable) serializer else a0_2(serializer)

        @JvmStatic
        fun getOrientation(
            headerParsers: ArrayList<e_2>,
            `is`: InputStream?,
            byteArrayPool: ArrayPool
        ): Int {
            var `is` = `is`
            if (`is` == null) {
                return -1
            }
            // Streams without mark support are wrapped in a buffered stream backed by the pool, so
            // reset() works. The wrapper is local, so the caller's original stream is consumed.
            if (!`is`.markSupported()) {
                `is` = RecyclableBufferedInputStream(`is`, byteArrayPool)
            }
            // Allows up to 5 MiB (5 × 1024 × 1024) to be read before reset; a parser reading
            // further makes reset() fail.
            `is`.mark(5242880)
            var orientation = -1
            val parserCount = headerParsers.size
            for (i in 0 until parserCount) {
                val parser: e_2 = headerParsers[i]
                try {
                    orientation = parser.b(`is`, byteArrayPool)
                } finally {
                    // Rewinds after every parser, including one that throws, so the next parser
                    // starts at the same byte.
                    `is`.reset()
                }
                // -1 means "not found", so the first parser returning any other value ends the
                // loop.
                if (orientation != -1) {
                    break
                }
            }
            return orientation
        }

        @JvmStatic
        fun getImageType(
            headerParsers: ArrayList<e_2?>,
            `is`: InputStream?,
            byteArrayPool: ArrayPool
        ): ImageType {
            var `is` = `is`
            if (`is` == null) {
                return ImageType.UNKNOWN
            }
            if (!`is`.markSupported()) {
                `is` = RecyclableBufferedInputStream(`is`, byteArrayPool)
            }
            `is`.mark(5242880)
            var type = ImageType.UNKNOWN
            val parserCount = headerParsers.size
            var i = 0
            while (i < parserCount) {
                val parser = headerParsers[i]
                try {
                    // A null entry in the list throws NullPointerException here, after which reset
                    // still runs.
                    type = parser!!.d(`is`)
                } finally {
                    `is`.reset()
                }
                if (type != ImageType.UNKNOWN) {
                    break
                }
                i++
            }
            return type
        }

        @JvmStatic
        fun getImageTypeFromBuffer(
            headerParsers: ArrayList<e_2>,
            byteBuffer: ByteBuffer?
        ): ImageType {
            // A null buffer returns UNKNOWN without calling any parser.
            if (byteBuffer == null) {
                return ImageType.UNKNOWN
            }
            var type = ImageType.UNKNOWN
            val parserCount = headerParsers.size
            for (i in 0 until parserCount) {
                val parser: e_2 = headerParsers[i]
                try {
                    type = parser.a(byteBuffer)
                } finally {
                    x3.a_2.a
                    (byteBuffer as Buffer).position(0)
                }
                if (type != ImageType.UNKNOWN) {
                    break
                }
            }
            return type
        }

        @JvmStatic
        fun minusKey(element: k_2, key: ExecutionContext.Key<*>): ExecutionContext {
            return if (element.getKey() == key) ExecutionContext.Empty else element
        }

        @JvmStatic
        fun createMetricsSession(context: Context, player: ExoPlayer, stopOnDestroy: Boolean, playerName: String): PlayerId {
            // A missing metrics manager leaves metricsSession null, which leads to the fallback
            // below.
            val metricsManager = context.getSystemService(Context.MEDIA_METRICS_SERVICE) as MediaMetricsManager?
            val metricsSession = if ((metricsManager == null)) null else G0.k_2(context, metricsManager.createPlaybackSession())
            if (metricsSession == null) {
                Log.w("ExoPlayerImpl", "MediaMetricsService unavailable.")
                // Falls back to LOG_SESSION_ID_NONE so the player still gets a PlayerId carrying
                // its name.
                return PlayerId(LogSessionId.LOG_SESSION_ID_NONE, playerName)
            }
            // The session is registered as an analytics listener on the player only when
            // stopOnDestroy is true.
            if (stopOnDestroy) {
                player.addAnalyticsListener(metricsSession)
            }
            return PlayerId(metricsSession.c.getSessionId(), playerName)
        }
    }
}
