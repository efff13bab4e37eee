package studio

import F0.C_2

import N1.m0_2

import app.binding.ItemStudioBinding

class PlayerViewHolder(
    val adapter: StudioAdapter,
    val binding: ItemStudioBinding
) : m0_2(binding.root) {
    var player: C_2? = null
}
