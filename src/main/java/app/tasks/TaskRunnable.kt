/*
 * Runs one of five unrelated tasks chosen by kind, reading its inputs from four untyped slots that
 * each branch casts to its own types. Kind 0 releases an audio track and notifies a listener. Kind
 * 1 runs an app-event prediction, and kind 2 forwards to a purchases helper. Kind 3 schedules a
 * transport event through a named backend, and any other kind writes session metadata to a store.
 * The slots must hold the types the chosen branch expects, or the casts throw.
 */
package app.tasks

import android.media.AudioTrack
import android.os.Handler
import app.belvera.BelveRa
import app.diagnostics.ScheduledAction
import app.notify.SdkConfig
import app.notify.TypedHolder
import backendimpl.DefaultTransportBackend
import billing.StoreClient
import billing.StoreResult
import com.revenuecat.purchases.`PurchasesOrchestrator$Companion$canMakePayments$2$1`
import com.revenuecat.purchases.interfaces.Callback
import eventprediction.ClickListener
import eventprediction.FeatureBuilder
import eventprediction.PredictionStore
import eventstore.EventStore
import handlers.PostedRunnable
import metadata.SessionMetadata
import ml.ModelManager
import ml.ModelTask
import org.json.JSONObject
import persistence.MetadataStore
import scheduling.EventScheduler
import sdkutils.AppUtils
import transport.TransportContext
import transport.TransportEvent
import transportapi.ScheduleCallback
import java.util.Locale
import java.util.concurrent.atomic.AtomicMarkableReference

class TaskRunnable(val kind: Int, val primary: Any?, val secondary: Any?, val tertiary: Any?, val extra: Any?) : Runnable {

    // kind selects which of the bundled tasks runs
    override fun run() {
        when (kind) {
            0 -> {
                val track = primary as AudioTrack
                val listener = secondary as TypedHolder?
                val handler = tertiary as Handler
                val state = extra as TrackConfig?
                try {
                    // flush and release run inside try, so the finally block still posts the
                    // callback and decrements the shared count even if release throws.
                    track.flush()
                    track.release()
                } finally {
                    // The callback is posted only when a listener exists and the handler's looper
                    // thread is still alive.
                    if (listener != null && handler.getLooper().thread.isAlive()) {
                        handler.post(PostedRunnable(14, listener, state))
                    }
                    // The count and executor are shared across tasks, so both change under
                    // releaseLock. A count of 1 drops to 0, which shuts down and clears the
                    // executor, while a count of 2 drops to 1 and leaves it running.
                    synchronized(AudioPlayback.releaseLock) {
                        AudioPlayback.pendingReleaseCount--
                        if (AudioPlayback.pendingReleaseCount == 0) {
                            AudioPlayback.releaseExecutor.shutdown()
                            AudioPlayback.releaseExecutor = null
                        }
                    }
                }
            }
            1 -> {
                val form = primary as JSONObject
                val event = secondary as String
                val ctx = tertiary as ClickListener
                val path = extra as String
                // The task does nothing while BelveRa shields ClickListener. Any Throwable that
                // escapes is reported to BelveRa rather than rethrown.
                if (!BelveRa.isShielded(ClickListener::class.java)) {
                    try {
                        try {
                            // The app label, lowercased with the default locale, feeds both the
                            // dense and the text feature builders.
                            val installedLangs = AppUtils.getAppLabel(SdkConfig.getApplicationContext()).lowercase(Locale.getDefault())
                            val queriedGroups = FeatureBuilder.buildDenseFeatures(installedLangs, form)
                            val formatted = FeatureBuilder.buildTextFeature(event, ctx.screenName, installedLangs)
                            // A null dense feature set or a null model output ends the task
                            // without saving anything.
                            if (queriedGroups != null) {
                                val convertedDense = ModelManager.predict(ModelTask.MTML_APP_EVENT_PREDICTION, arrayOf(queriedGroups), arrayOf(formatted))
                                if (convertedDense != null) {
                                    // One input row is passed, so only the first output is read.
                                    // It is saved under path whatever its value, but applied only
                                    // when it is not "other".
                                    val prediction = convertedDense[0]
                                    PredictionStore.save(path, prediction)
                                    if (prediction != "other") {
                                        FeatureBuilder.applyPrediction(prediction, event, queriedGroups)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // prediction failures are ignored
                        }
                    } catch (err: Throwable) {
                        BelveRa.report(err, ClickListener::class.java)
                    }
                }
            }
            2 -> {
                // All four slots are passed to the helper in order; this branch adds no logic of
                // its own.
                `PurchasesOrchestrator$Companion$canMakePayments$2$1`.b(primary as StoreClient, secondary as Callback, tertiary as StoreResult, extra as List<*>)
            }
            3 -> {
                val transportContext = secondary as TransportContext
                val name = transportContext.backendName
                val transportCallback = tertiary as ScheduleCallback
                val transportEvent = extra as TransportEvent
                val scheduler = primary as EventScheduler
                val logger = EventScheduler.LOGGER
                try {
                    val registry = scheduler.backendRegistry
                    val backend = registry.get(name)
                    // An unregistered backend name is logged and handed to the callback as an
                    // IllegalArgumentException instead of being thrown.
                    if (backend == null) {
                        val message = "Transport backend '" + name + "' is not registered"
                        logger.warning(message)
                        transportCallback.onSchedule(IllegalArgumentException(message))
                    } else {
                        val event = (backend as DefaultTransportBackend).decorate(transportEvent)
                        (scheduler.guard as EventStore).runCriticalSection(ScheduledAction(scheduler, transportContext, event, 4))
                        transportCallback.onSchedule(null)
                    }
                } catch (ex: Exception) {
                    // Any exception from lookup, decoration or storage is logged and passed to the
                    // callback.
                    logger.warning("Error scheduling event " + ex.message)
                    transportCallback.onSchedule(ex)
                }
            }
            else -> {
                val sCtx = primary as SessionMetadata
                val userId = (sCtx.userIdRef as AtomicMarkableReference<*>).reference as String?
                val appId = secondary as String
                val store = sCtx.store as MetadataStore
                // The user id is written only when the reference holds a non-null value; empty tag
                // maps and rollout lists are skipped, so the store is called only when there is
                // something to write.
                if (userId != null) {
                    store.writeUserId(appId, (sCtx.userIdRef as AtomicMarkableReference<*>).reference as String)
                }
                val tags = tertiary as Map<*, *>
                if (!tags.isEmpty()) {
                    store.writeKeys(appId, tags, false)
                }
                val rollouts = extra as List<*>
                if (!rollouts.isEmpty()) {
                    store.writeRollouts(appId, rollouts)
                }
            }
        }
    }
}
