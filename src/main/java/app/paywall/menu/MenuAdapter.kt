/*
 * Shows MenuItem rows, each with a checkbox, a title and trailing text. A tap goes through a
 * ClickDispatcher of kind 0 back to the onMenuItemClick callback given to the constructor.
 */
package app.paywall.menu

import app.binding.FormBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView
import com.callevel.videogen.R

class MenuAdapter(
    val items: ArrayList<MenuItem>,
    val onMenuItemClick: (MenuItem) -> Unit,
) : RecyclerView.Adapter<MenuViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        val menuHolder = holder as MenuViewHolder
        val item = items[position]
        val binding = menuHolder.binding
        // A new listener is created on every bind so it captures the item now at this position.
        // This keeps recycled rows from reporting a stale item.
        binding.getRoot().setOnClickListener(ClickDispatcher(menuHolder.adapter, item, 0))
        (binding.third as MaterialTextView).setText(item.trailingText)
        (binding.second as MaterialTextView).setText(item.title)
        (binding.first as MaterialCheckBox).setChecked(item.isChecked)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_with_switch_button, parent, false)
        // Each required child view is looked up by ID. A missing one throws NullPointerException
        // naming the resource, before any holder is built.
        val first = ViewBindings.findChildViewById<View>(view, R.id.cb_item_model) as MaterialCheckBox?
        if (first == null) {
            val resourceName = view.getResources().getResourceName(R.id.cb_item_model)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val second = ViewBindings.findChildViewById<View>(view, R.id.tv_item_model_keyword_title) as MaterialTextView?
        if (second == null) {
            val resourceName2 = view.getResources().getResourceName(R.id.tv_item_model_keyword_title)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName2))
        }
        val third = ViewBindings.findChildViewById<View>(view, R.id.tv_item_model_right_hint) as MaterialTextView?
        if (third != null) {
            // first, second and third hold the checkbox, the title view and the trailing-text
            // view, in the order onBindViewHolder expects them.
            return MenuViewHolder(this, FormBinding(view as ConstraintLayout, first, second, third, 1))
        }
        val resourceName3 = view.getResources().getResourceName(R.id.tv_item_model_right_hint)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName3))
    }
}
