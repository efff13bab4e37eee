// Stand-in for androidx.emoji2's DefaultEmojiCompatConfig loader (DispatchRunnable mode 10): its context.
package emoji

import android.content.Context

class EmojiLoader(@JvmField val context: Context)
