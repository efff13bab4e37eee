// Stands in for androidx.viewbinding.ViewBindings under the name the help center's binding inflater
// uses: findChildView is findChildViewById; getParcelable is BundleCompat.getParcelable for any Parcelable.
package com.bumptech.glide

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.BundleCompat
import androidx.viewbinding.ViewBindings

object CompatHelpers {
    @JvmStatic
    fun findChildView(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun getParcelable(bundle: Bundle, key: String): Parcelable? =
        BundleCompat.getParcelable(bundle, key, Parcelable::class.java)
}
