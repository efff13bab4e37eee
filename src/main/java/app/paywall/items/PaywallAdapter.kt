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
import com.callevel.videogen.databinding.PackageItemBinding
import survey.Answer
import survey.AnswerDiffCallback
import survey.AnswerViewHolder

// viewType 0 shows subscription packages, any other value shows survey answers.
class PaywallAdapter : ListAdapter<Any, RecyclerView.ViewHolder> {

    val listener: Any

    val viewType: Int

    constructor(onClickListener: ConsumerAdapter) :
            super(PaywallItemCallback.PACKAGE_ITEM_CALLBACK) {
        listener = onClickListener
        viewType = 0
    }

    constructor(onItemCheckedChange: ToolCallback) :
            super(AnswerDiffCallback as DiffUtil.ItemCallback<Any>) {
        this.listener = onItemCheckedChange
        this.viewType = 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val holder = holder as PackageViewHolder
                val uiPackage = getItem(position) as PackageUiModel
                with(holder.binding) {
                    benefit.text = uiPackage.benefit
                    description.text = uiPackage.description
                    name.text = uiPackage.name
                    price.text = uiPackage.price
                    relativePricePeriodText.setText(uiPackage.relativePeriodStrRes)
                    relativePrice.text = uiPackage.relativePrice
                    relativePricePeriodText.visibility =
                        if (uiPackage.relativePeriodIsVisible) View.VISIBLE else View.GONE
                    if (uiPackage.isSelected) {
                        val backgroundColor =
                            ResourceResolver.resolveThemeColor(holder.context, 2130968872)
                        val textColor =
                            ResourceResolver.resolveThemeColor(
                                holder.context,
                                2130968854
                            )
                        root.strokeColor = backgroundColor
                        card.setCardBackgroundColor(backgroundColor)
                        benefit.setTextColor(textColor)
                    } else {
                        val backgroundColor =
                            ResourceResolver.resolveThemeColor(holder.context, 2130968871)
                        val textColor = ResourceResolver.resolveThemeColor(
                            holder.context,
                            2130968855
                        )
                        root.strokeColor = backgroundColor
                        card.setCardBackgroundColor(backgroundColor)
                        benefit.setTextColor(textColor)
                    }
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

                with(holder.binding) {
                    (second as MaterialTextView).setText(answer.descriptionStringResId)
                    (first as MaterialCheckBox).isChecked = answer.isSelected
                    val dispatcher = ClickDispatcher(holder.listener, answer, 3)
                    (root as MaterialCardView).setOnClickListener(dispatcher)
                    if (answer.isSelected) {
                        val backgroundColor = ResourceResolver.resolveThemeColor(
                            (root as MaterialCardView).context,
                            2130968890
                        )
                        (root as MaterialCardView).setCardBackgroundColor(backgroundColor)
                    } else {
                        val backgroundColor = ResourceResolver.resolveThemeColor(
                            (root as MaterialCardView).context,
                            2130968891
                        )
                        (root as MaterialCardView).setCardBackgroundColor(backgroundColor)
                    }

                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(2131558509, parent, false)
                val card = ViewBindings.findChildViewById(itemView, 2131361966) as MaterialCardView?
                    ?: throw missingRequiredView(itemView, 2131361966)
                val benefit = ViewBindings.findChildViewById(itemView, 2131362505) as MaterialTextView?
                    ?: throw missingRequiredView(itemView, 2131362505)
                val description = ViewBindings.findChildViewById(itemView, 2131362506) as MaterialTextView?
                    ?: throw missingRequiredView(itemView, 2131362506)
                val name = ViewBindings.findChildViewById(itemView, 2131362513) as MaterialTextView?
                    ?: throw missingRequiredView(itemView, 2131362513)
                val price = ViewBindings.findChildViewById(itemView, 2131362538) as MaterialTextView?
                    ?: throw missingRequiredView(itemView, 2131362538)
                val relativePricePeriodText = ViewBindings.findChildViewById(itemView, 2131362589) as MaterialTextView?
                    ?: throw missingRequiredView(itemView, 2131362589)
                val relativePrice = ViewBindings.findChildViewById(itemView, 2131362590) as MaterialTextView?
                    ?: throw missingRequiredView(itemView, 2131362590)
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
                    .inflate(2131558501, parent, false)
                val checkBox = ViewBindings.findChildViewById(itemView, 2131362010) as MaterialCheckBox?
                    ?: throw missingRequiredView(itemView, 2131362010)
                val answerText = ViewBindings.findChildViewById(itemView, 2131362087) as MaterialTextView?
                    ?: throw missingRequiredView(itemView, 2131362087)
                val binding = CardHolderBinding(itemView as MaterialCardView, checkBox, answerText, 1)
                AnswerViewHolder(this, binding)
            }
        }
    }

}
