/*
 * Returns the bytes the system can allocate on the storage volume that holds path, looked up
 * through StorageManager.
 */
package ui.media

import android.content.Context
import android.os.storage.StorageManager
import java.io.File

fun VideoCache.availableSpace(path: File): Long {
    val storageManager = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
    val storageUuid = storageManager.getUuidForPath(path)
    return storageManager.getAllocatableBytes(storageUuid)
}
