/*
 * Deletes the stored copies of the given reports once a send response carries no error and a JSON
 * body whose "success" flag is true. On any other outcome the reports stay in ReportStorage. Both
 * branches use the same success test and differ only in the BelveRa guard and the outer Throwable
 * handling.
 */
package analytics.report

import app.belvera.BelveRa
import app.notify.GenerateViewModel
import app.notify.ResponseCallback
import org.json.JSONException
import reports.ReportData
import storage.ReportStorage

internal class ReportSendCallback(private val kind: Int, private val validReports: List<ReportData>) :
    ResponseCallback {
    override fun onResponse(response: GenerateViewModel) {
        // Kind 0 is guarded by BelveRa and reports unexpected throwables. Other kinds skip that
        // guard.
        when (kind) {
            0 -> {
                if (BelveRa.isShielded(ReportSender::class.java)) return
                try {
                    try {
                        // getBoolean throws JSONException when "success" is missing or not a
                        // boolean. That exception is swallowed here, so nothing is deleted and the
                        // reports are kept.
                        if (response.error == null && response.jsonObject?.getBoolean("success") == true) {
                            validReports.forEach { ReportStorage.delete(it.key) }
                        }
                    } catch (e: JSONException) {
                    }
                } catch (e: Throwable) {
                    // Only non-JSON failures reach this point, such as an exception thrown by
                    // ReportStorage.delete partway through the loop.
                    BelveRa.report(e, ReportSender::class.java)
                }
            }

            else -> {
                try {
                    if (response.error != null) {
                        return
                    }

                    // A null jsonObject makes the comparison false rather than throwing, so
                    // nothing is deleted.
                    if (response.jsonObject?.getBoolean("success") == true) {
                        validReports.forEach { ReportStorage.delete(it.key) }
                    }
                } catch (e: JSONException) {
                }
            }
        }
    }
}
