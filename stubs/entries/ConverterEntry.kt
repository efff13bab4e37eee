// Stands in for an entry of Glide's EncoderRegistry: the data class and its encoder.
package entries

import convert.Converter

class ConverterEntry(@JvmField val type: Class<*>, @JvmField val converter: Converter?)
