// Stands in for OkHttp's Handshake, whose constructor is internal: the TLS version, cipher suite, local
// certificates and the supplier of the peer certificates.
package http

import java.security.cert.Certificate

class Handshake(
    @JvmField val tlsVersion: okhttp3.TlsVersion,
    @JvmField val cipherSuite: okhttp3.CipherSuite,
    @JvmField val localCertificates: List<Certificate>,
    @JvmField val peerCertificatesFn: () -> Any?,
)
