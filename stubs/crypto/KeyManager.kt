// Stand-in for the platform key store as TypedHolder reads it: getKey gives the key stored under alias.
package crypto

import java.security.KeyStore

class KeyManager(private val keyStore: KeyStore) {
    fun getKey(alias: String?, password: CharArray?): Any? = keyStore.getKey(alias, password)
}
