// Stands in for OkHttp's CipherSuite lookup under the name BaseEncoder uses; hands on to okhttp3.CipherSuite.forJavaName.
package http

class CipherSuite {
    companion object {
        fun forName(javaName: String): okhttp3.CipherSuite = okhttp3.CipherSuite.forJavaName(javaName)
    }
}
