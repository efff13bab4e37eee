package app.events

import java.io.Serializable

class AppEventMapProxy(@JvmField val proxyEvents: HashMap<AuthenticateUseCase, MutableList<Any>>) :
    Serializable {

    // Rebuilds the event map when this proxy is deserialized.
    private fun readResolve(): Any = AppEventMap(proxyEvents)

    companion object {
        // Must stay equal across releases or proxies written earlier can no longer be read.
        private const val serialVersionUID: Long = 20160629001L
    }
}
