// Stands in for OkHttp's RealInterceptorChain under its obfuscated name: e = request(), b(request) = proceed(request);
// on the request e.b() = newBuilder(), on its builder i_2.a(name, value) = addHeader(name, value) and c() = build().
package u9

import okhttp3.Interceptor
import okhttp3.Response

class f_2(private val chain: Interceptor.Chain) {
    val e = Request(chain.request())

    fun b(request: okhttp3.Request): Response = chain.proceed(request)

    class Request(private val request: okhttp3.Request) {
        fun b() = Builder(request.newBuilder())
    }

    class Builder(private val builder: okhttp3.Request.Builder) {
        val i_2 = Headers(builder)

        fun c(): okhttp3.Request = builder.build()
    }

    class Headers(private val builder: okhttp3.Request.Builder) {
        fun a(name: String, value: String) = builder.addHeader(name, value)
    }
}
