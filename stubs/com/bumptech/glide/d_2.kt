// Stands in for the obfuscated name under which the app calls ViewBindings.findChildViewById
// (a static that R8 moved into this Glide class) as h(rootView, id), and Kotlin's
// ResultKt.throwOnFailure as n(result).
package com.bumptech.glide

import android.view.View
import androidx.viewbinding.ViewBindings

object d_2 {
    @JvmStatic
    fun <T : View> h(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun n(result: Any?) {
        if (result is Result<*>) result.getOrThrow()
    }
}
