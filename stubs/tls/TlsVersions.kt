// Stands in for OkHttp's TlsVersion lookup; hands on to okhttp3.TlsVersion.forJavaName.
package tls

import okhttp3.TlsVersion

object TlsVersions {
    fun forName(javaName: String): TlsVersion = TlsVersion.forJavaName(javaName)
}
