// Stands in for two Hilt helpers that the sheets' injection code reaches under this obfuscated name:
// j is FragmentGetContextFix.isFragmentGetContextFixDisabled (the app binds no flag, so the fix is
// off, as in Hilt), a is Preconditions.checkState.
package android.support.v4.media.session

import android.content.Context

object b_2 {
    @JvmStatic
    fun j(context: Context?): Boolean = true

    @JvmStatic
    fun a(condition: Boolean, message: String) {
        check(condition) { message }
    }
}
