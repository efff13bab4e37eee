// Stands in for Firebase's com.google.firebase.components.ComponentFactory, taking the container under its obfuscated name.
package components

import com.google.crypto.tink.internal.q_2

fun interface ComponentFactory {
    fun create(container: q_2): Any
}
