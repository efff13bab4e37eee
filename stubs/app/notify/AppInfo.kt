// Stands in for the Facebook SDK's application id lookup (FacebookSdk.getApplicationId); the app
// configures no Facebook application, so the id is empty.
package app.notify

object AppInfo {
    fun getAppId(): String = ""
}
