// Stand-in for Firebase Remote Config's Personalization (DispatchRunnable mode 3): state holds the
// analytics connector provider and the personalization choices already logged, by parameter key.
package config

class PersonalizationTracker(@JvmField val state: State) {
    class State(@JvmField val analyticsProvider: Any?) {
        @JvmField
        val loggedChoices: MutableMap<String?, String> = HashMap()
    }
}
