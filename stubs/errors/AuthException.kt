// Stand-in for Facebook's FacebookException.
package errors

open class AuthException(message: String?) : RuntimeException(message)
