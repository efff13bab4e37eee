// Glide's ArrayPool under an invented name.
package pools

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool

typealias ByteArrayPool = ArrayPool
