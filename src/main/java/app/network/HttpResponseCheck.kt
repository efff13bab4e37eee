/*
 * Throws HttpException unless the code is 2xx or 304; otherwise returns block's result for the
 * response.
 */
package app.network

import errors.HttpException

suspend fun <T> httpResponseCheck(
    response: NetworkResponse, block: suspend (NetworkResponse) -> T
): T {
    if ((200 > response.code || response.code >= 300) && response.code != 304) {
        throw HttpException("HTTP ${response.code}")
    }
    return block(response)
}
