package resourcefs

import okio.FileSystem
import okio.Path
import okio.openZip

// Stands in for okio's internal openZip(zipPath, fileSystem, predicate); it hands on to the public
// FileSystem.openZip, which shows every entry.
object ZipFiles {
    @JvmStatic
    fun openZip(zipPath: Path, fileSystem: FileSystem, filter: ZipEntryFilter): FileSystem = fileSystem.openZip(zipPath)
}
