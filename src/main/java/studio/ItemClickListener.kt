/*
 * Forwards a clicked tool to the adapter's onToolClick callback; every kind value makes the same
 * call.
 */
package studio

import app.model.Tool

import android.view.View

class ItemClickListener(
    val adapter: StudioAdapter,
    val item: Tool,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> adapter.onToolClick(item)
            else -> adapter.onToolClick(item)
        }
    }
}
