// androidx.emoji2's EmojiCompat.MetadataRepoLoader under an invented name.
package fontload

import androidx.emoji2.text.EmojiCompat

typealias MetadataLoader = EmojiCompat.MetadataRepoLoader
