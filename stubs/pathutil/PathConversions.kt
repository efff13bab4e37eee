package pathutil

import java.io.File
import okio.Path
import okio.Path.Companion.toOkioPath

// Stands in for okio's File-to-Path conversion under the name R8 gave it.
object PathConversions {
    @JvmStatic
    fun toPath(file: File): Path = file.toOkioPath()
}
