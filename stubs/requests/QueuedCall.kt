// Stand-in for a library request that waits in its owner's queue: owner holds the pending calls and the
// attempt count, completion gets the failure, start sends the call.
package requests

import java.util.ArrayDeque

class QueuedCall(@JvmField val owner: Owner, @JvmField val completion: Completion) {

    fun start() {
    }

    class Owner {
        @JvmField
        val pending = ArrayDeque<QueuedCall>()

        @JvmField
        var attempts = 0
    }

    class Completion {
        @JvmField
        var error: Exception? = null

        fun fail(e: Exception) {
            error = e
        }
    }
}
