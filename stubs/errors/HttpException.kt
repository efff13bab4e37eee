// Stands in for Coil's network HttpException: a response with an unsuccessful HTTP code.
package errors

class HttpException(message: String) : RuntimeException(message)
