/*
 * Keeps a serializable map from each AuthenticateUseCase key to a mutable list of events. Java
 * serialization writes an AppEventMapProxy holding that map instead, and the proxy's readResolve
 * rebuilds an AppEventMap from it. Both writeReplace and addEvents do nothing when
 * BelveRa.isShielded reports true.
 */
package app.events

import app.belvera.BelveRa
import java.io.Serializable

class AppEventMap : Serializable {

    @JvmField
    val appEvents = HashMap<AuthenticateUseCase, MutableList<Any>>()

    constructor()

    /**
     * putAll copies the entries, but the lists stay shared with the given map.
     */
    constructor(appEventMap: HashMap<AuthenticateUseCase, MutableList<Any>>) {
        appEvents.putAll(appEventMap)
    }

    // Serialized through a proxy that restores the map on read.
    private fun writeReplace(): Any? {
        return if (BelveRa.isShielded(this)) {
            null
        } else {
            try {
                AppEventMapProxy(appEvents)
            } catch (throwable: Throwable) {
                BelveRa.report(throwable, this)
                null
            }
        }
    }

    fun addEvents(
        accessTokenAppIdPair: AuthenticateUseCase,
        appEvents: List<Any>,
    ) {
        if (BelveRa.isShielded(this)) {
            return
        } else {
            try {
                if (this@AppEventMap.appEvents.containsKey(accessTokenAppIdPair)) {
                    this@AppEventMap.appEvents[accessTokenAppIdPair]?.addAll(appEvents)
                } else {
                    // toMutableList copies the incoming list, so later appends here leave the
                    // caller's list unchanged.
                    this@AppEventMap.appEvents[accessTokenAppIdPair] = appEvents.toMutableList()
                }
            } catch (throwable: Throwable) {
                // Failures are reported to BelveRa and never reach the caller; events may then
                // be partly added.
                BelveRa.report(throwable, this)
            }
        }
    }

    companion object {
        private val serialVersionUID: Long = 20160629001L
    }
}
