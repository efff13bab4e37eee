package fsutil

import okio.Path
import okio.Path.Companion.toPath

// Stands in for okio's String-to-Path conversion under the name R8 gave it.
object Paths {
    @JvmStatic
    fun toPath(path: String, normalize: Boolean): Path = path.toPath(normalize)
}
