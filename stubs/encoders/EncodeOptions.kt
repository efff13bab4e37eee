// Glide's Options under an invented name.
package encoders

import com.bumptech.glide.load.Options

typealias EncodeOptions = Options
