// Stands in for Media3's ParserException under its obfuscated name: a = createForMalformedContainer.
package w0

import androidx.media3.common.ParserException

object D_2 {
    @JvmStatic
    fun a(message: String?, cause: Throwable?): ParserException = ParserException.createForMalformedContainer(message, cause)
}
