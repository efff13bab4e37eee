// Stand-in for RecyclerView's AdapterListUpdateCallback: the adapter it reports list changes to.
package recycler

import androidx.recyclerview.widget.RecyclerView

class ListCallback(@JvmField val adapter: RecyclerView.Adapter<*>)
