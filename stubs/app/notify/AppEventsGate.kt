// Stand-in for the Facebook SDK's switch for automatically logged app events; no app events are sent here.
package app.notify

object AppEventsGate {
    @JvmStatic
    fun isEnabled(): Boolean = false
}
