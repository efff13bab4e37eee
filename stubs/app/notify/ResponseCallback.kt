// Stands in for the Facebook SDK's GraphRequest.Callback.
package app.notify

interface ResponseCallback {
    fun onResponse(response: GenerateViewModel)
}
