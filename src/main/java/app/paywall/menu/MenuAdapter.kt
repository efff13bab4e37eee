package app.paywall.menu

import N1.O_2
import N1.m0_2
import analytics.ToolCallback
import app.binding.FormBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView
import com.callevel.videogen.R

class MenuAdapter(
    val items: ArrayList<MenuItem>,
    val onMenuItemClick: ToolCallback,
) : O_2() {
    override fun a(): Int {
        return items.size
    }

    override fun e(holder: m0_2, position: Int) {
        val menuHolder = holder as MenuViewHolder
        val item = items[position]
        val binding = menuHolder.binding
        binding.getRoot().setOnClickListener(ClickDispatcher(menuHolder.adapter, item, 0))
        (binding.getThird() as MaterialTextView).setText(item.trailingText)
        (binding.getSecond() as MaterialTextView).setText(item.title)
        (binding.getFirst() as MaterialCheckBox).setChecked(item.isChecked)
    }

    override fun f(parent: ViewGroup): m0_2 {
        val view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_with_switch_button, parent, false)
        val first = com.bumptech.glide.d_2.h(view, R.id.cb_item_model) as MaterialCheckBox?
        if (first == null) {
            val resourceName = view.getResources().getResourceName(R.id.cb_item_model)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val second = com.bumptech.glide.d_2.h(view, R.id.tv_item_model_keyword_title) as MaterialTextView?
        if (second == null) {
            val resourceName2 = view.getResources().getResourceName(R.id.tv_item_model_keyword_title)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName2))
        }
        val third = com.bumptech.glide.d_2.h(view, R.id.tv_item_model_right_hint) as MaterialTextView?
        if (third != null) {
            return MenuViewHolder(this, FormBinding(view as ConstraintLayout, first, second, third, 1))
        }
        val resourceName3 = view.getResources().getResourceName(R.id.tv_item_model_right_hint)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName3))
    }
}
