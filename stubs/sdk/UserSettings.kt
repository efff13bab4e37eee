// Stands in for the Facebook SDK's automatic app-event logging setting; it is off here.
package sdk

object UserSettings {
    fun autoLogEnabled(): Boolean = false
}
