package viewcompat

import android.net.Uri
import android.os.Bundle
import androidx.core.view.ContentInfoCompat

// Stands in for androidx.core's ContentInfoCompat.BuilderCompat, which is not public.
interface ContentBuilder {
    fun build2(): ContentInfoCompat

    fun setExtras(bundle: Bundle?)

    fun setLinkUri(uri: Uri?)

    fun setFlags(flags: Int)
}
