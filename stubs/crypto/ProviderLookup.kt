package crypto

import java.security.GeneralSecurityException

// Stands in for Tink's engine-factory policy, which picks a JCE engine from the preferred providers.
interface ProviderLookup {
    @Throws(GeneralSecurityException::class)
    fun getSecureInstance(algorithm: String): Any?
}
