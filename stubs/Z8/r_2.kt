// Stand-in for kotlinx.coroutines' channel-flow producer (obfuscated Z8.r_2): s is its channel,
// and s.k(element) sends the element into it.
package Z8

import kotlinx.coroutines.channels.SendChannel

class r_2(channel: SendChannel<Any?>) {
    @JvmField
    val s = Sender(channel)

    class Sender(private val channel: SendChannel<Any?>) {
        suspend fun k(element: Any?) = channel.send(element)
    }
}
