// Stand-in for Media3's LoadEventInfo: one load of media data.
package source

import android.net.Uri

class LoadEvent(@JvmField val loadTaskId: Long, @JvmField val uri: Uri, @JvmField val bytesLoaded: Long)
