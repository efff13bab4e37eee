// Stands in for the Facebook SDK's instrument report data: the name it is stored under.
package reports

class ReportData(val key: String)
