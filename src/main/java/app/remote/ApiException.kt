/*
 * Exception that carries an ErrorCode and an optional detail alongside its message.
 */
package app.remote

class ApiException(
    problem: String,
    val code: ErrorCode,
    val detail: String?
) : Exception(problem)
