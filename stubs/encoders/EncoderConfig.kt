// Stand-in for Firebase encoders-json's JsonDataEncoderBuilder settings: the registered object and value
// encoders by type, the encoder for other types, and whether null values are left out.
package encoders

class EncoderConfig(
    @JvmField val objectEncoders: Map<Class<*>, Any>,
    @JvmField val valueEncoders: Map<Class<*>, Any>,
    @JvmField val fallbackEncoder: Any?,
    @JvmField val ignoreNulls: Boolean
)
