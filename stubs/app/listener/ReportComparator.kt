// Stands in for the Facebook SDK's ErrorReportData ordering; it keeps the order it is given.
package app.listener

class ReportComparator(val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = 0
}
