// Stands in for Glide's ArrayPool under its obfuscated name.
package e3

typealias f_2 = com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
