package crypto

import java.security.GeneralSecurityException
import java.security.Provider

// Stands in for Tink's engine wrapper, which gets a JCE engine from a given provider.
interface CipherProvider {
    @Throws(GeneralSecurityException::class)
    fun getInstance(algorithm: String, provider: Provider): Any?
}
