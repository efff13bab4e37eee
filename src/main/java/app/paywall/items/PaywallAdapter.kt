/*
 * Shows either subscription package cards or survey answer cards in a RecyclerView, and the
 * constructor used fixes which kind for the adapter's whole life. Each constructor stores its
 * callback in listener, picks the diff callback for its item type and sets viewType. Both
 * onCreateViewHolder and onBindViewHolder read that field instead of a per-item view type.
 * onCreateViewHolder inflates the matching layout, checks every required child view and builds the
 * holder. onBindViewHolder casts the item to the matching model, fills in texts and theme colors,
 * and attaches a ClickDispatcher to the card, so every submitted item must be of that mode's model
 * type.
 */
package app.paywall.items

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.ToolCallback
import com.callevel.videogen.ui.main.ConsumerAdapter
import app.paywall.menu.ClickDispatcher
import app.events.ResourceResolver
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView
import app.binding.CardHolderBinding
import com.callevel.videogen.R
import com.callevel.videogen.databinding.PackageItemBinding
import survey.Answer
import survey.AnswerDiffCallback
import survey.AnswerViewHolder

// viewType 0 shows subscription packages, any other value shows survey answers.
class PaywallAdapter : ListAdapter<Any, RecyclerView.ViewHolder> {

    /**
     * Holds either the ConsumerAdapter or the ToolCallback given to the constructor, typed as Any
     * so one field fits both.
     */
    val listener: Any

    /**
     * Set once at construction: 0 from the ConsumerAdapter constructor and 1 from the ToolCallback
     * one, so one adapter never mixes item kinds.
     */
    val viewType: Int

    /**
     * In package mode, rows are diffed with PACKAGE_ITEM_CALLBACK, so they match by package
     * identifier and rebind when their selection changes.
     */
    constructor(onClickListener: ConsumerAdapter) :
            super(PaywallItemCallback.PACKAGE_ITEM_CALLBACK) {
        listener = onClickListener
        viewType = 0
    }

    /**
     * In answer mode, AnswerDiffCallback is cast to an item callback over Any so it satisfies the
     * ListAdapter<Any> base type.
     */
    constructor(onItemCheckedChange: ToolCallback) :
            super(AnswerDiffCallback as DiffUtil.ItemCallback<Any>) {
        this.listener = onItemCheckedChange
        this.viewType = 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                // The holder and item casts depend on viewType, so a holder or item of the other
                // kind throws ClassCastException.
                val holder = holder as PackageViewHolder
                val uiPackage = getItem(position) as PackageUiModel
                with(holder.binding) {
                    benefit.text = uiPackage.benefit
                    description.text = uiPackage.description
                    name.text = uiPackage.name
                    price.text = uiPackage.price
                    // setText with a resource id needs relativePeriodStrRes to name a real string
                    // even when the label is hidden just after, or the resource lookup throws.
                    relativePricePeriodText.setText(uiPackage.relativePeriodStrRes)
                    relativePrice.text = uiPackage.relativePrice
                    relativePricePeriodText.visibility =
                        if (uiPackage.relativePeriodIsVisible) View.VISIBLE else View.GONE
                    // Both branches set the stroke, the card background and the benefit text
                    // color, so a recycled holder never keeps the colors of a package it showed
                    // before.
                    if (uiPackage.isSelected) {
                        val backgroundColor =
                            ResourceResolver.resolveThemeColor(holder.context, R.attr.colorButtonSecondary)
                        val textColor =
                            ResourceResolver.resolveThemeColor(
                                holder.context,
                                R.attr.colorPackageTextSelected
                            )
                        root.strokeColor = backgroundColor
                        card.setCardBackgroundColor(backgroundColor)
                        benefit.setTextColor(textColor)
                    } else {
                        val backgroundColor =
                            ResourceResolver.resolveThemeColor(holder.context, R.attr.colorPackageUnselected)
                        val textColor = ResourceResolver.resolveThemeColor(
                            holder.context,
                            R.attr.colorOnPrimaryContainer
                        )
                        root.strokeColor = backgroundColor
                        card.setCardBackgroundColor(backgroundColor)
                        benefit.setTextColor(textColor)
                    }
                    // A new dispatcher is attached on every bind with the adapter itself, this
                    // row's model and the code 2, so a recycled row reports the package it now
                    // shows.
                    root.setOnClickListener(
                        ClickDispatcher(
                            holder.adapter,
                            uiPackage,
                            2
                        )
                    )
                }
            }

            else -> {
                val holder = holder as AnswerViewHolder
                val answer = getItem(position) as Answer

                // first is cast to the checkbox and second to the text view, so the
                // CardHolderBinding built in onCreateViewHolder must expose them that way.
                with(holder.binding) {
                    (second as MaterialTextView).setText(answer.descriptionStringResId)
                    (first as MaterialCheckBox).isChecked = answer.isSelected
                    // Unlike the package branch, the dispatcher gets the holder's listener rather
                    // than the adapter, with the code 3.
                    val dispatcher = ClickDispatcher(holder.listener, answer, 3)
                    (root as MaterialCardView).setOnClickListener(dispatcher)
                    // The background is set in both branches for the same recycling reason as the
                    // package cards.
                    if (answer.isSelected) {
                        val backgroundColor = ResourceResolver.resolveThemeColor(
                            (root as MaterialCardView).context,
                            R.attr.colorAnswerSelected
                        )
                        (root as MaterialCardView).setCardBackgroundColor(backgroundColor)
                    } else {
                        val backgroundColor = ResourceResolver.resolveThemeColor(
                            (root as MaterialCardView).context,
                            R.attr.colorAnswerUnselected
                        )
                        (root as MaterialCardView).setCardBackgroundColor(backgroundColor)
                    }

                }
            }
        }

    }

    /**
     * The viewType parameter is not read; the layout follows the adapter's own viewType field, so
     * every row in one adapter gets the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> {
                // attachToRoot is false because RecyclerView attaches item views itself.
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_package, parent, false)
                // Each required child is looked up under the root, and a missing one throws
                // through missingRequiredView with its resource name, so a broken layout fails
                // when the holder is created, not when it is bound.
                val card = ViewBindings.findChildViewById(itemView, R.id.badge_card) as MaterialCardView?
                    ?: throw missingRequiredView(itemView, R.id.badge_card)
                val benefit = ViewBindings.findChildViewById(itemView, R.id.package_benefit) as MaterialTextView?
                    ?: throw missingRequiredView(itemView, R.id.package_benefit)
                val description = ViewBindings.findChildViewById(itemView, R.id.package_description) as MaterialTextView?
                    ?: throw missingRequiredView(itemView, R.id.package_description)
                val name = ViewBindings.findChildViewById(itemView, R.id.package_name) as MaterialTextView?
                    ?: throw missingRequiredView(itemView, R.id.package_name)
                val price = ViewBindings.findChildViewById(itemView, R.id.package_price) as MaterialTextView?
                    ?: throw missingRequiredView(itemView, R.id.package_price)
                val relativePricePeriodText = ViewBindings.findChildViewById(itemView, R.id.relative_price_period) as MaterialTextView?
                    ?: throw missingRequiredView(itemView, R.id.relative_price_period)
                val relativePrice = ViewBindings.findChildViewById(itemView, R.id.relative_price) as MaterialTextView?
                    ?: throw missingRequiredView(itemView, R.id.relative_price)
                // The root cast requires item_package to have a MaterialCardView at its top, and
                // the views are passed by position, so they must follow the binding constructor's
                // order.
                val binding = PackageItemBinding(
                    itemView as MaterialCardView,
                    card,
                    benefit,
                    description,
                    name,
                    price,
                    relativePricePeriodText,
                    relativePrice
                )
                PackageViewHolder(this, binding)
            }

            else -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_answer, parent, false)
                val checkBox = ViewBindings.findChildViewById(itemView, R.id.answer_check_box) as MaterialCheckBox?
                    ?: throw missingRequiredView(itemView, R.id.answer_check_box)
                val answerText = ViewBindings.findChildViewById(itemView, R.id.description) as MaterialTextView?
                    ?: throw missingRequiredView(itemView, R.id.description)
                val binding = CardHolderBinding(itemView as MaterialCardView, checkBox, answerText, 1)
                AnswerViewHolder(this, binding)
            }
        }
    }

}
