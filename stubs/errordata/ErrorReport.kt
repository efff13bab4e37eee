// Stands in for the Facebook SDK's ErrorReportData.
package errordata

class ErrorReport {
    var fileName: String? = null
    var timestamp: Long? = null
    var message: String? = null
}
