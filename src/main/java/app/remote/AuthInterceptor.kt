/*
 * Adds authentication data to each outgoing request, picking the header from the mode fixed at
 * construction. In the non-zero mode the header value is the user id, a space, and a SHA-256 hex
 * digest of the id joined by an underscore to the start of the current minute in epoch seconds.
 * The user is read from the session manager on every request, so a changed session takes effect on
 * the next call.
 */
package app.remote

import app.preferences.UserSessionManager
import java.security.MessageDigest
import okhttp3.Response

// mode 0 adds the bearer token, any other mode adds the integrity header
class AuthInterceptor(private val localDataSource: UserSessionManager, private val mode: Int): p9.s_2{
    override fun a(
        chain: u9.f_2
    ): Response {
        when(mode){
            0 -> {
                val requestBuilder = chain.e.b()
                // A null auth token still sends the header, with only the scheme prefix as its
                // value.
                requestBuilder.i_2.a("Authorization", "Bearer " + (localDataSource.getUser().authToken ?: ""))
                val request = requestBuilder.c()

                return chain.b(request)
            }
            else -> {
                val uid = localDataSource.getUser().id
                val tGen = System.currentTimeMillis() / 1000
                // the hash changes once per minute
                val otpWindow = tGen - (tGen % 60L)
                val data = "${uid}_$otpWindow"
                val bytes = data.toByteArray(Charsets.UTF_8)
                val md = MessageDigest.getInstance("SHA-256")
                val digest = md.digest(bytes)
                // Each byte becomes two lowercase hex digits, so a SHA-256 digest gives 64
                // characters.
                val digestStr = digest.joinToString("") { "%02x".format(it) }
                val requestBuilder = chain.e.b()
                requestBuilder.i_2.a("X-Integrity", "${localDataSource.getUser().id} $digestStr")
                val request = requestBuilder.c()

                return chain.b(request)
            }
        }
    }
}
