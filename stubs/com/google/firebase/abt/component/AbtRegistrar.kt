// Stands in for Firebase A/B Testing's registrar factory (obfuscated a); A/B Testing is not part of this app.
package com.google.firebase.abt.component

import com.google.crypto.tink.internal.q_2

object AbtRegistrar {
    fun a(q: q_2): Any? = null
}
