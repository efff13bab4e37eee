package resourcefs

import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath

// Stands in for okio's internal ResourceFileSystem: the class loader whose roots it lists and the
// file system that reads them.
class ClassLoaderFileSystem(
    @JvmField val classLoader: ClassLoader,
    @JvmField val systemFileSystem: FileSystem,
) {
    companion object {
        @JvmField
        val ROOT: Path = "/".toPath()
    }
}
