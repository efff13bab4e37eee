// Stand-in for Media3's SystemHandlerWrapper: an android Handler and the messages sent through it.
package handlers

import android.os.Handler

class EventHandler(@JvmField val handler: Handler) {
    class PendingMessage {
        @JvmField
        var message: android.os.Message? = null

        fun sendToTarget() {
            checkNotNull(message).sendToTarget()
        }
    }

    companion object {
        @JvmStatic
        fun newMessage(): PendingMessage = PendingMessage()
    }
}
