// Stands in for an entry of Glide's EncoderRegistry: the data class and its encoder.
package entries

import com.bumptech.glide.load.Encoder

class ConverterEntry(@JvmField val type: Class<*>, @JvmField val converter: Encoder<*>?)
