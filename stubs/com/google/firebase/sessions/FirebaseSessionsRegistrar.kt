// Stands in for Firebase Sessions' registrar factories (obfuscated a-f); Sessions is not part of this app.
package com.google.firebase.sessions

import com.google.crypto.tink.internal.q_2

object FirebaseSessionsRegistrar {
    fun a(q: q_2): Any? = null

    fun b(q: q_2): Any? = null

    fun c(q: q_2): Any? = null

    fun d(q: q_2): Any? = null

    fun e(q: q_2): Any? = null

    fun f(q: q_2): Any? = null
}
