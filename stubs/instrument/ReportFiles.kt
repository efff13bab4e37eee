// Stands in for the Facebook SDK's InstrumentUtility; no reports are stored or sent here.
package instrument

import org.json.JSONArray
import org.json.JSONObject
import sdk.RequestCallback
import java.io.File

object ReportFiles {
    fun reportDir(): File? = null

    fun readJson(name: String): JSONObject? = null

    fun sendReports(type: String, reports: JSONArray, callback: RequestCallback) {
    }
}
