// Stands in for Glide's Encoder, as HeadersBuilder's registry lookup returns it.
package convert

typealias Converter = com.bumptech.glide.load.Encoder<*>
