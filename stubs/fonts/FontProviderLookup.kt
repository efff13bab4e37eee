// Stand-in for androidx.emoji2's DefaultEmojiCompatConfig.create: the config of the system's emoji font
// provider (loader loads its font), or null when the device has none, as here.
package fonts

import android.content.Context
import androidx.emoji2.text.EmojiCompat

object FontProviderLookup {
    class Config(@JvmField val loader: EmojiCompat.MetadataRepoLoader)

    @JvmStatic
    fun create(context: Context): Config? = null
}
