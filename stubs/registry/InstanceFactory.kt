// Stands in for Firebase's ComponentFactory; q_2 is the component container under its obfuscated name.
package registry

import com.google.crypto.tink.internal.q_2

interface InstanceFactory {
    fun createComponents(q: q_2): Any?
}
