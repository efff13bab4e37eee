// Stands in for an obfuscated Glide class (likely ByteBufferUtil) whose static field a MediaUtils touches.
package x3

object a_2 {
    @JvmField val a: Any? = null
}
