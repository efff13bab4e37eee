// Stand-in for core-google-shortcuts' ShortcutUtils under the obfuscated name L4.g_2:
// r gives the indexable URL of a launcher shortcut.
package L4

import android.content.Context

object g_2 {
    @JvmStatic
    fun r(context: Context, shortcutId: String): String =
        "android-app://" + context.packageName + "/shortcut/" + shortcutId
}
