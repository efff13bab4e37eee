/*
 * Shows a list of plain strings, one per item_string row with a text and an icon, and diffs them
 * with STRING_ITEM_CALLBACK, which uses string equality.
 */
package app.paywall.items

import androidx.recyclerview.widget.ListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.StringItemBinding
import androidx.viewbinding.ViewBindings
import com.callevel.videogen.R
import com.google.android.material.textview.MaterialTextView

class StringListAdapter : ListAdapter<Any, StringViewHolder>(PaywallItemCallback.STRING_ITEM_CALLBACK) {
    override fun onBindViewHolder(holder: StringViewHolder, position: Int) {
        // Every item must be a String, or the cast throws ClassCastException.
        val item = getItem(position) as String
        (holder.binding.text as MaterialTextView).text = item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StringViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_string, parent, false)
        val textView = ViewBindings.findChildViewById(view, R.id.benefit_text) as MaterialTextView?
            ?: throw missingRequiredView(view, R.id.benefit_text)
        // The icon is only checked for presence, and binding never changes it.
        ViewBindings.findChildViewById(view, R.id.benefit_icon) as ImageView?
            ?: throw missingRequiredView(view, R.id.benefit_icon)
        // The root of item_string must be a ConstraintLayout for this cast to succeed.
        return StringViewHolder(StringItemBinding(2, textView, view as ConstraintLayout))
    }

}
