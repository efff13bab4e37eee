// Stands in for the obfuscated name under which the app reaches androidx.viewbinding.ViewBindings:
// h is findChildViewById (the view with that id below the root, or null).
package com.bumptech.glide

import android.view.View
import androidx.viewbinding.ViewBindings

object d_2 {
    @JvmStatic
    fun h(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
}
