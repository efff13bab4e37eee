// Stands in for Glide's RecyclableBufferedInputStream under its obfuscated name.
package k3

typealias z_2 = com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
