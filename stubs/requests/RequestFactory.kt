// Stands in for the Facebook SDK's GraphRequest.newPostRequest; no Graph requests are made here.
package requests

import org.json.JSONObject
import sdk.RequestCallback

object RequestFactory {
    fun newPost(token: Any?, path: String, json: JSONObject, callback: RequestCallback): Any? = null
}
