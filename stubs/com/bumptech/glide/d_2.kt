// Stands in for the obfuscated name under which the app calls Kotlin's ResultKt.throwOnFailure as
// n(result), a static that R8 moved into this Glide class.
package com.bumptech.glide

object d_2 {
    @JvmStatic
    fun n(result: Any?) {
        if (result is Result<*>) result.getOrThrow()
    }
}
