package app.paywall.items

import N1.m0_2
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.StringItemBinding

class StringViewHolder(val binding: StringItemBinding) : m0_2(binding.root as ConstraintLayout)
