/*
 * Downloads a remote URL into cacheDir/downloads/<name>.mp4, deleting any earlier file of that
 * name first, and returns the result of ResourceResolver.downloadFile.
 */
package ui.media

import app.events.ResourceResolver
import java.io.File
import java.net.URL

suspend fun BaseFragment<*>.downloadVideo(downloadFileName: String, remoteUrl: String) =
    File(requireContext().cacheDir?.absolutePath + "/downloads/").also {
        it.mkdirs()
    }.let { parentFolder ->
        File(parentFolder, "$downloadFileName.mp4").apply { delete() }
    }.let { file ->
        ResourceResolver.downloadFile(URL(remoteUrl), file.path)
    }
