// Stand-in for the library interface that gives the secret key stored under an alias.
package crypto

import java.security.NoSuchAlgorithmException
import javax.crypto.NoSuchPaddingException

interface KeyProvider {
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    fun getSecretKey(alias: String?): Any?
}
