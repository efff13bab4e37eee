// Stand-in for a static character table (obfuscated in the first commit).
package tables

object CharTable {
    @JvmField
    val chars = CharArray(0)
}
