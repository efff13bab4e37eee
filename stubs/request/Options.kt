package request

import android.content.Context
import okio.FileSystem
import size.Size

// Stands in for Coil 3's request Options as the memory-cache keyers read them.
interface Options {
    val context: Context
    val fileSystem: FileSystem
    val size: Size
    val extras: Map<ExtraKey<*>, Any?>
}
