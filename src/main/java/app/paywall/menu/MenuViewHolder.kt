package app.paywall.menu

import N1.m0_2
import app.binding.FormBinding

class MenuViewHolder(
    val adapter: MenuAdapter,
    val binding: FormBinding,
) : m0_2(binding.getRoot())
