// Stand-in for androidx.core's ShortcutInfoCompat under the obfuscated name I.b_2, as its fields:
// a context, b id, c intents, e short label, f long label, h icon. I.d_2 turns it into the real one.
package I

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.graphics.drawable.IconCompat

class b_2() {
    @JvmField var a: Context? = null
    @JvmField var b: String? = null
    @JvmField var c: Array<Intent>? = null
    @JvmField var e: CharSequence? = null
    @JvmField var f: CharSequence? = null
    @JvmField var h: IconCompat? = null

    // A published shortcut, read as ShortcutInfoCompat.Builder(context, info) reads it.
    constructor(context: Context, info: ShortcutInfo) : this() {
        val compat = ShortcutInfoCompat.Builder(context, info).build()
        a = context
        b = compat.id
        c = compat.intents
        e = compat.shortLabel
        f = compat.longLabel
        h = compat.icon
    }
}
