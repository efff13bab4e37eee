// Stands in for OkHttp's HttpHeaders under its obfuscated name: b(cookieJar, url, headers) = receiveHeaders.
package u9

import okhttp3.CookieJar
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.internal.http.receiveHeaders

object e_2 {
    fun b(cookieJar: CookieJar, url: HttpUrl, headers: Headers) = cookieJar.receiveHeaders(url, headers)
}
