// Stands in for OkHttp's Interceptor under its obfuscated name: a = intercept.
package p9

import okhttp3.Interceptor
import okhttp3.Response

interface s_2 : Interceptor {
    fun a(chain: u9.f_2): Response

    override fun intercept(chain: Interceptor.Chain): Response = a(u9.f_2(chain))
}
