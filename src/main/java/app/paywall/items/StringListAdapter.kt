package app.paywall.items

import androidx.recyclerview.widget.ListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.StringItemBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView

class StringListAdapter : ListAdapter<Any, StringViewHolder>(PaywallItemCallback.STRING_ITEM_CALLBACK) {
    override fun onBindViewHolder(holder: StringViewHolder, position: Int) {
        val item = getItem(position) as String
        (holder.binding.text as MaterialTextView).text = item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StringViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558508, parent, false)
        val textView = ViewBindings.findChildViewById(view, 2131361967) as MaterialTextView?
            ?: throw missingRequiredView(view, 2131361967)
        ViewBindings.findChildViewById(view, 2131362295) as ImageView?
            ?: throw missingRequiredView(view, 2131362295)
        return StringViewHolder(StringItemBinding(2, textView, view as ConstraintLayout))
    }

}
