// Stand-in for a Media3 static that R8 moved into a Tink class (obfuscated q_2):
// o finds, in the media-period queue, the period the player is in. As Firebase's ComponentContainer, b = get
// (no components are registered here).
package com.google.crypto.tink.internal

import collect.ItemList
import components.Qualified
import core.PeriodContext
import source.PeriodId

object q_2 {
    @JvmStatic
    fun o(player: Any?, queue: ItemList?, playing: PeriodId?, period: PeriodContext?): PeriodId? =
        queue?.firstOrNull { it == playing } as PeriodId?

    fun b(qualified: Qualified<*>): Any? = null
}
