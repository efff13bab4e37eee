// Stands in for an entry of Glide's TranscoderRegistry: the class transcoded from and the class transcoded to.
package network.headers

class TypePair(@JvmField val source: Class<*>, @JvmField val target: Class<*>)
