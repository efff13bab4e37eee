package shortcuts

import android.content.pm.ShortcutInfo

// Stands in for androidx.core's API 30 shortcut helper, which reads whether a shortcut is cached.
object ShortcutApi30 {
    @JvmStatic
    fun read(info: ShortcutInfo): Boolean = info.isCached
}
