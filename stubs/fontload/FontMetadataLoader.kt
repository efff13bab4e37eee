// Stand-in for androidx.emoji2's FontRequestEmojiCompatConfig metadata loader: it loads the emoji font
// on executor (set under lock). No font provider serves it here, so loading fails.
package fontload

import androidx.emoji2.text.EmojiCompat
import java.util.concurrent.Executor

class FontMetadataLoader : EmojiCompat.MetadataRepoLoader {
    @JvmField
    val lock = Any()

    @JvmField
    var executor: Executor? = null

    override fun load(loaderCallback: EmojiCompat.MetadataRepoLoaderCallback) {
        loaderCallback.onFailed(IllegalStateException("No emoji font provider"))
    }
}
