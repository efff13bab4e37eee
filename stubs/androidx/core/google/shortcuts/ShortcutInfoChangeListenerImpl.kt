// Stand-in for core-google-shortcuts' ShortcutInfoChangeListenerImpl (not served here): a is its context,
// b its Firebase App Indexing client, whose a.a(request) sends an update. No indexing service runs here.
package androidx.core.google.shortcuts

import android.content.Context
import androidx.core.content.pm.ShortcutInfoChangeListener

class ShortcutInfoChangeListenerImpl(@JvmField val a: Context) : ShortcutInfoChangeListener() {
    @JvmField
    val b = AppIndex()

    class AppIndex {
        @JvmField
        val a = Updates()
    }

    class Updates {
        fun a(request: h6.f_2) {
        }
    }
}
