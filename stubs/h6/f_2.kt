// Stand-in for a Firebase App Indexing update request (obfuscated h6.f_2): kind 3 removes the given URLs.
package h6

class f_2(
    @JvmField val kind: Int,
    @JvmField val indexables: Array<Any>?,
    @JvmField val urls: Array<String>?,
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?
)
