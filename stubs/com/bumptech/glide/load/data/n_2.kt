// Stand-in for Glide's local-URI fetchers merged under the obfuscated name n_2; hands on to Glide's
// LocalUriFetcher. kind 0 opens an AssetFileDescriptor, 1 a ParcelFileDescriptor, 2 an InputStream.
package com.bumptech.glide.load.data

import android.content.ContentResolver
import android.net.Uri
import java.io.Closeable
import java.io.FileNotFoundException

class n_2(private val kind: Int, uri: Uri, contentResolver: ContentResolver) :
    LocalUriFetcher<Any>(contentResolver, uri) {

    override fun loadResource(uri: Uri, contentResolver: ContentResolver): Any = when (kind) {
        0 -> contentResolver.openAssetFileDescriptor(uri, "r")
        1 -> contentResolver.openFileDescriptor(uri, "r")
        else -> contentResolver.openInputStream(uri)
    } ?: throw FileNotFoundException("No content for $uri")

    override fun close(data: Any) {
        (data as Closeable).close()
    }

    @Suppress("UNCHECKED_CAST")
    override fun getDataClass(): Class<Any> = when (kind) {
        0 -> android.content.res.AssetFileDescriptor::class.java
        1 -> android.os.ParcelFileDescriptor::class.java
        else -> java.io.InputStream::class.java
    } as Class<Any>
}
