// androidx.emoji2's EmojiCompat.MetadataRepoLoaderCallback under an invented name.
package callbacks

import androidx.emoji2.text.EmojiCompat

typealias LoaderCallback = EmojiCompat.MetadataRepoLoaderCallback
