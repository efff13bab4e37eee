// Stands in for Media3's FlagSet.Builder under its obfuscated name; it hands on to the real builder.
package flags

import androidx.media3.common.FlagSet

class FlagSetBuilder(val kind: Int) {
    private val builder = FlagSet.Builder()

    fun add(flag: Int) {
        builder.add(flag)
    }
}
