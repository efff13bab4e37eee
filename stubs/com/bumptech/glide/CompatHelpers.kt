// Stands in for androidx.viewbinding.ViewBindings under the name the help center's binding inflater
// uses: findChildView is findChildViewById.
package com.bumptech.glide

import android.view.View
import androidx.viewbinding.ViewBindings

object CompatHelpers {
    @JvmStatic
    fun findChildView(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
}
