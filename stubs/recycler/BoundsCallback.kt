package recycler

import android.view.View

// Stands in for RecyclerView's ViewBoundsCheck.Callback, which is not public.
interface BoundsCallback {
    fun getItemCount(): Int

    fun getChildCount(): Int

    fun getChildView(index: Int): View?

    fun getViewLeft(view: View): Int

    fun getViewRight(view: View): Int
}
