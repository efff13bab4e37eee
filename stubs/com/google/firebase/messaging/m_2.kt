// Stands in for Firebase Messaging's proto encoder (obfuscated m_2, instance a); no events are encoded here.
package com.google.firebase.messaging

import events.MessagingEvent
import java.io.OutputStream

class m_2 {
    fun encode(event: MessagingEvent, stream: OutputStream) {
    }

    companion object {
        @JvmField
        val a = m_2()
    }
}
