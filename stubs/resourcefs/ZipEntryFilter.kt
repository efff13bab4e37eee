package resourcefs

// Stands in for okio's filter of the zip entries a resource file system shows. The public
// openZip that ZipFiles hands on to takes no filter, so this one is never asked.
class ZipEntryFilter private constructor() {
    companion object {
        @JvmField
        val INSTANCE = ZipEntryFilter()
    }
}
