// Stands in for the Facebook SDK's GraphResponse: the error and the JSON body of a Graph request.
package app.notify

import org.json.JSONObject

class GenerateViewModel(val jsonObject: JSONObject?, val error: Any?)
