// Stand-in for Facebook's FacebookServiceException: the Graph API error it carries.
package errors

class ServiceException(@JvmField val error: RequestError, message: String?) : AuthException(message) {

    // Stand-in for Facebook's FacebookRequestError.
    class RequestError(@JvmField val errorCode: Int, @JvmField val errorType: String?, private val message: String?) {
        fun errorMessage(): String? = message
    }
}
