package studio

import N1.m0_2
import app.binding.CardHolderBinding

class ToolViewHolder(
    val adapter: ToolAdapter,
    val binding: CardHolderBinding): m0_2(
        binding.root
    ) {
}
