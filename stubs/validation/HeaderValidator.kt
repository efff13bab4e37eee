// Stands in for OkHttp's header name and value checks; hands on to Headers.headersOf, which runs them.
package validation

import okhttp3.Headers

object HeaderValidator {
    fun checkName(name: String) {
        Headers.headersOf(name, "")
    }

    fun checkValue(value: String, name: String) {
        Headers.headersOf(name, value)
    }
}
