package app.belvera

import app.analysis.CrashAnalyzer
import app.model.PlaybackInfo
import app.report.ReportType
import app.sdk.SdkSettings
import java.util.Collections
import java.util.WeakHashMap

/**
 * Remembers the objects whose code failed, so callers can check them with
 * [isShielded] and skip them. Reporting does nothing until [enabled] is set.
 */
object BelveRa {

    var enabled: Boolean = false

    /**
     * Weak keys, so a reported object can still be garbage collected.
     * Collections.newSetFromMap over a WeakHashMap gives a Set.
     */
    val shieldedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    fun report(e: Throwable?, o: Any) {
        if(!enabled) return
        shieldedObjects.add(o)
        if (SdkSettings.isLoggingEnabled()) {
            CrashAnalyzer.analyze(e)
            PlaybackInfo.build(e, ReportType.CrashShield).save()
        }
    }

    fun isShielded(o: Any) = shieldedObjects.contains(o)
}
