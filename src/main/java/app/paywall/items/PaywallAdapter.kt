package app.paywall.items

import N1.G_2
import N1.m0_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.ToolCallback
import app.callbacks.ConsumerAdapter
import app.paywall.menu.ClickDispatcher
import app.util.ResourceResolver
import com.bumptech.glide.d_2
import com.google.android.material.card.MaterialCardView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView
import app.binding.CardHolderBinding
import com.callevel.videogen.databinding.PackageItemBinding
import survey.Answer
import survey.AnswerDiffCallback
import survey.AnswerViewHolder

// viewType 0 shows subscription packages, any other value shows survey answers.
class PaywallAdapter : G_2<Any, m0_2> {

    val listener: Any

    val viewType: Int

    constructor(onClickListener: ConsumerAdapter) :
            super(PaywallItemCallback.PACKAGE_ITEM_CALLBACK) {
        listener = onClickListener
        viewType = 0
    }

    constructor(onItemCheckedChange: ToolCallback) :
            super(AnswerDiffCallback.ANSWER_ITEM_CALLBACK) {
        this.listener = onItemCheckedChange
        this.viewType = 1
    }

    override fun e(holder: m0_2, position: Int) {
        when (viewType) {
            0 -> {
                val holder = holder as PackageViewHolder
                val uiPackage = l(position) as PackageUiModel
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
                            ResourceResolver.resolveColor(holder.context, 2130968872)
                        val textColor =
                            ResourceResolver.resolveColor(
                                holder.context,
                                2130968854
                            )
                        root.strokeColor = backgroundColor
                        card.setCardBackgroundColor(backgroundColor)
                        benefit.setTextColor(textColor)
                    } else {
                        val backgroundColor =
                            ResourceResolver.resolveColor(holder.context, 2130968871)
                        val textColor = ResourceResolver.resolveColor(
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
                val answer = l(position) as Answer

                with(holder.binding) {
                    (second as MaterialTextView).setText(answer.descriptionResId)
                    (first as MaterialCheckBox).isChecked = answer.isSelected
                    val dispatcher = ClickDispatcher(holder.listener, answer, 3)
                    (root as MaterialCardView).setOnClickListener(dispatcher)
                    if (answer.isSelected) {
                        val backgroundColor = ResourceResolver.resolveColor(
                            (root as MaterialCardView).context,
                            2130968890
                        )
                        (root as MaterialCardView).setCardBackgroundColor(backgroundColor)
                    } else {
                        val backgroundColor = ResourceResolver.resolveColor(
                            (root as MaterialCardView).context,
                            2130968891
                        )
                        (root as MaterialCardView).setCardBackgroundColor(backgroundColor)
                    }

                }
            }
        }

    }

    override fun f(parent: ViewGroup): m0_2 {
        return when (viewType) {
            0 -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(2131558509, parent, false)
                val card = d_2.h(itemView, 2131361966) as MaterialCardView?
                    ?: throw missingRequiredView(itemView, 2131361966)
                val benefit = d_2.h(itemView, 2131362505) as MaterialTextView?
                    ?: throw missingRequiredView(itemView, 2131362505)
                val description = d_2.h(itemView, 2131362506) as MaterialTextView?
                    ?: throw missingRequiredView(itemView, 2131362506)
                val name = d_2.h(itemView, 2131362513) as MaterialTextView?
                    ?: throw missingRequiredView(itemView, 2131362513)
                val price = d_2.h(itemView, 2131362538) as MaterialTextView?
                    ?: throw missingRequiredView(itemView, 2131362538)
                val relativePricePeriodText = d_2.h(itemView, 2131362589) as MaterialTextView?
                    ?: throw missingRequiredView(itemView, 2131362589)
                val relativePrice = d_2.h(itemView, 2131362590) as MaterialTextView?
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
                val checkBox = d_2.h(itemView, 2131362010) as MaterialCheckBox?
                    ?: throw missingRequiredView(itemView, 2131362010)
                val answerText = d_2.h(itemView, 2131362087) as MaterialTextView?
                    ?: throw missingRequiredView(itemView, 2131362087)
                val binding = CardHolderBinding(itemView as MaterialCardView, checkBox, answerText, 1)
                AnswerViewHolder(this, binding)
            }
        }
    }

}
