// Stands in for the Facebook SDK's InstrumentUtility report files; no reports are stored here.
package storage

object ReportStorage {
    fun delete(key: String): Boolean = false
}
