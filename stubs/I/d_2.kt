// Stand-in for androidx.core's ShortcutManagerCompat under the obfuscated name I.d_2; hands on to the
// real one. B is pushDynamicShortcut, u the shortcut saver, t the registered ShortcutInfoChangeListeners.
package I

import android.content.Context
import androidx.core.content.pm.ShortcutInfoChangeListener
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat

object d_2 {
    @JvmStatic
    fun B(context: Context, shortcut: b_2): Boolean {
        val builder = ShortcutInfoCompat.Builder(shortcut.a ?: context, shortcut.b!!)
            .setShortLabel(shortcut.e!!)
            .setIntents(shortcut.c!!)
        shortcut.f?.let { builder.setLongLabel(it) }
        shortcut.h?.let { builder.setIcon(it) }
        return ShortcutManagerCompat.pushDynamicShortcut(context, builder.build())
    }

    // The app keeps no saved copy of its shortcuts, so there is no saver to hand out.
    @JvmStatic
    fun u(context: Context) {
    }

    // The app's manifest declares no ShortcutInfoChangeListener.
    @JvmStatic
    fun t(context: Context): List<ShortcutInfoChangeListener> = emptyList()
}
