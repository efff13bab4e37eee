package app.network.http

import android.view.View
import androidx.recyclerview.widget.RecyclerView

// Stands in for RecyclerView's package-private dispatchChildDetached, which the child-removal code
// that R8 inlined into BackHandler calls as r.
private val dispatchChildDetached =
    RecyclerView::class.java.getDeclaredMethod("dispatchChildDetached", View::class.java).apply { isAccessible = true }

fun RecyclerView.r(child: View) {
    dispatchChildDetached.invoke(this, child)
}
