package com.callevel.videogen.utils

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

// The app's FileProvider: content Uris for files in the cache's downloads folder.
class AppFileProvider : FileProvider() {

    fun getUri(context: Context, file: File): Uri =
        getUriForFile(context, "${context.packageName}.fileprovider", file)
}
