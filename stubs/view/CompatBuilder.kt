// Stands in for androidx.core's ContentInfoCompat.BuilderCompatImpl, the builder below API 31.
package view

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import androidx.core.view.ContentInfoCompat
import viewcompat.ContentBuilder

class CompatBuilder : ContentBuilder {
    @JvmField var clip: ClipData? = null
    @JvmField var source = 0
    private var flags = 0
    private var linkUri: Uri? = null
    private var extras: Bundle? = null

    /**
     * This goes through the public Builder, which from API 31 wraps a platform ContentInfo; the
     * compat builder never does.
     */
    override fun build2(): ContentInfoCompat =
        ContentInfoCompat.Builder(clip!!, source).setFlags(flags).setLinkUri(linkUri).setExtras(extras).build()

    override fun setExtras(bundle: Bundle?) {
        extras = bundle
    }

    override fun setLinkUri(uri: Uri?) {
        linkUri = uri
    }

    override fun setFlags(flags: Int) {
        this.flags = flags
    }
}
