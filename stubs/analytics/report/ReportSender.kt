// Stands in for the Facebook SDK's ErrorReportHandler, the owner that crash-shield reports name.
package analytics.report

object ReportSender
