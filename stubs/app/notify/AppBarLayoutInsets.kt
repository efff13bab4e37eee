// Stand-in for two members of Material's AppBarLayout that TypedHolder's inlined insets listener uses under
// R8 names: v is its private lastInsets, topInset its package-private getTopInset(). Both are reached on the
// real AppBarLayout by reflection.
package app.notify

import androidx.core.view.WindowInsetsCompat
import com.google.android.material.appbar.AppBarLayout

private val lastInsetsField = AppBarLayout::class.java.getDeclaredField("lastInsets").apply { isAccessible = true }
private val topInsetMethod = AppBarLayout::class.java.getDeclaredMethod("getTopInset").apply { isAccessible = true }

var AppBarLayout.v: WindowInsetsCompat?
    get() = lastInsetsField.get(this) as WindowInsetsCompat?
    set(value) = lastInsetsField.set(this, value)

val AppBarLayout.topInset: Int
    get() = topInsetMethod.invoke(this) as Int
