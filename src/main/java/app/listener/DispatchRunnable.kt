/*
 * Runs one deferred action per call to run(), chosen by the integer mode and built from three
 * untyped values that each branch casts to the types it expects. A value of the wrong type fails
 * with ClassCastException at its cast, and only the casts written with a nullable type let null
 * through. The fields are read-only, so the same instance repeats the same action each time it
 * runs. Any mode other than 0 to 13 falls through to the last branch.
 */
package app.listener

import analytics.EventSink
import analytics.EventSinkImpl
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.Pair
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.emoji2.text.EmojiCompat
import androidx.media3.common.util.Assertions
import collect.ItemList
import collect.ItemSource
import com.appsflyer.internal.AFb1tSDK
import com.appsflyer.internal.AFd1bSDK
import com.appsflyer.internal.AFj1lSDK
import com.appsflyer.internal.AFj1vSDK
import com.google.crypto.tink.internal.q_2
import com.google.firebase.messaging.g_2
import com.revenuecat.purchases.google.attribution.GoogleDeviceIdentifiersFetcher
import config.PersonalizationTracker
import core.PeriodContext
import emoji.EmojiLoader
import errors.AuthException
import errors.ServiceException
import fontload.FontMetadataLoader
import fontload.LoadCallback
import fonts.FontProviderLookup
import fragment.AnimationEffect
import fragment.EffectOperation
import fragment.TransitionEffect
import fragment.TransitionImpl
import fragment.TransitionSupport
import inject.ComponentSupplier
import java.util.concurrent.ThreadPoolExecutor
import login.ExtrasLoginHandler
import login.LoginRequest
import login.ValuesLoginHandler
import media.MediaPipeline
import player.EventRelay
import player.PlayerEngine
import player.PlayerHolder
import settings.ConfigSnapshot
import source.LoadEvent
import source.PeriodId
import surface.BackHandler
import com.google.android.gms.tasks.TaskCompletionSource

/** Runs one of several deferred actions; [mode] selects which one and how the three values are used. */
class DispatchRunnable(val receiver: Any?, val argument: Any?, val payload: Any?, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val holder = this.receiver as BackHandler
                // If the surface control is null, this branch returns before it creates a group or
                // touches the holder.
                val surface = (this.argument as SurfaceView).rootSurfaceControl ?: return
                val group = SurfaceSyncHelper.newGroup()
                // The group is stored on the holder before the surface is added, so the holder can
                // reach it even if the add fails.
                holder.syncGroup = group
                // checkState throws IllegalStateException when add returns false, so a failed add
                // stops the branch before the payload runnable runs.
                Assertions.checkState(group.add(surface, SyncCallback(0)))
                val onSynced = this.payload as Runnable
                onSynced.run()
                SyncController.attachSync(surface, AppEnvironment.current())
            }
            1 -> {
                val player = this.receiver as PlayerHolder
                val playlist = (this.argument as ItemSource).items()
                val rotation = player.pipeline
                val store = rotation.store
                val session = rotation.state
                // The wrapped playlist is always stored, even when it is empty.
                session.b = ItemList.wrap(playlist)
                // With an empty playlist, e and f keep their earlier values.
                if (playlist.isNotEmpty()) {
                    session.e = playlist[0] as PeriodId
                    session.f = this.payload as PeriodId
                }
                // d is computed once from store, b, e and a, and is reused on later runs until it
                // is cleared.
                if (session.d == null) {
                    session.d = q_2.o(store, session.b as ItemList?, session.e as PeriodId?, session.a as PeriodContext?)
                }
                // The session is refreshed from the engine's current timeline after its fields
                // change, so the refresh sees the new playlist.
                session.C((store as PlayerEngine).currentTimeline())
            }
            2 -> {
                val gantry = ((this.receiver as EventRelay).host.collector as MediaPipeline)
                val result = this.argument as Pair<*, *>
                // The Pair carries an Int and a PeriodId, which are passed on with the LoadEvent
                // payload.
                gantry.onLoadEvent(result.first as Int?, result.second as PeriodId?, this.payload as LoadEvent?)
            }
            3 -> {
                val tracker = this.receiver as PersonalizationTracker
                val key = this.argument as String?
                val overview = this.payload as ConfigSnapshot
                val listener = tracker.state
                // If the supplier yields no sink, nothing is logged and the cache is left
                // unchanged.
                val sink = (listener.analyticsProvider as ComponentSupplier).get() as EventSink?
                if (sink != null) {
                    val metadataTable = overview.personalizationMetadata
                    // Both tables must have at least one entry and the key must have a metadata
                    // object with a non-empty choiceId before anything is logged.
                    if (metadataTable.length() >= 1) {
                        val valuesTable = overview.values
                        if (valuesTable.length() >= 1) {
                            val metadata = metadataTable.optJSONObject(key)
                            if (metadata != null) {
                                val choiceId = metadata.optString("choiceId")
                                if (choiceId.isNotEmpty()) {
                                    val cache = listener.loggedChoices as MutableMap<String?, String>
                                    // The check and the put share one lock on the cache, so two
                                    // runs for the same key and choice log only once. For example,
                                    // if the cache maps key "k" to "c1", a run whose choiceId is
                                    // "c1" returns here, while "c2" replaces the entry and logs.
                                    synchronized(cache) {
                                        if ((choiceId == (listener.loggedChoices as Map<String?, String>).get(key))) {
                                            return
                                        }
                                        (listener.loggedChoices as MutableMap<String?, String>).put(key, choiceId)
                                    }
                                    val dataBundle = Bundle()
                                    dataBundle.putString("arm_key", key)
                                    dataBundle.putString("arm_value", valuesTable.optString(key))
                                    dataBundle.putString("personalization_id", metadata.optString("personalizationId"))
                                    // The arm index defaults to -1 when the metadata has no
                                    // armIndex.
                                    dataBundle.putInt("arm_index", metadata.optInt("armIndex", -1))
                                    dataBundle.putString("group", metadata.optString("group"))
                                    val sinkImpl = sink as EventSinkImpl
                                    sinkImpl.log("fp", "personalization_assignment", dataBundle)
                                    val bundle = Bundle()
                                    bundle.putString("_fpid", choiceId)
                                    // A second event carries only the choiceId, and it is logged
                                    // after the assignment event.
                                    sinkImpl.log("fp", "_fpc", bundle)
                                }
                            }
                        }
                    }
                }
            }
            4 -> {
                val handler = this.receiver as ValuesLoginHandler
                val target = this.argument as LoginRequest
                val outbound = this.payload as Bundle
                try {
                    // complete gets the bundle and a null error only if validate returns normally.
                    handler.validate(target, outbound)
                    handler.complete(target, outbound, null)
                } catch (e: AuthException) {
                    // On AuthException the bundle is dropped and the exception is passed on. Other
                    // exceptions leave run() uncaught.
                    handler.complete(target, null, e)
                }
            }
            5 -> {
                val handler = this.receiver as ExtrasLoginHandler
                val remote = this.argument as LoginRequest
                val inbound = this.payload as Bundle
                try {
                    handler.validate(remote, inbound)
                    handler.onSuccess(remote, inbound)
                } catch (e: ServiceException) {
                    // ServiceException is caught before AuthException and reports its type,
                    // message and code, with the code turned into a string.
                    val entry = e.error
                    handler.onFailure(remote, entry.errorType, entry.errorMessage(), entry.errorCode.toString())
                } catch (e: AuthException) {
                    // An AuthException reports only its message, with null for the type and code.
                    handler.onFailure(remote, null, e.message, null)
                }
            }
            6 -> {
                // Modes 6 to 8 only cast the three values and pass them to static functions on the
                // receiver's class.
                val intent = this.payload as Intent?
                AFb1tSDK.a(this.receiver as AFb1tSDK?, this.argument as Context?, intent)
            }
            7 -> {
                AFd1bSDK.c(this.receiver as AFd1bSDK?, this.argument as Throwable?, this.payload as String?)
            }
            8 -> {
                val next = this.payload as Runnable?
                AFj1lSDK.d(this.receiver as AFj1lSDK?, this.argument as AFj1vSDK?, next)
            }
            9 -> {
                val intent = this.argument as Intent?
                val completion = this.payload as TaskCompletionSource<Any?>
                val service = this.receiver as g_2
                try {
                    service.handleIntent(intent)
                } finally {
                    // The finally block completes the task with null even when handleIntent
                    // throws, so a waiter is not left hanging, and the exception still leaves
                    // run().
                    completion.setResult(null)
                }
            }
            10 -> {
                val holder = this.receiver as EmojiLoader
                val callback = this.argument as EmojiCompat.MetadataRepoLoaderCallback
                val executor = this.payload as ThreadPoolExecutor
                try {
                    // A missing provider becomes a RuntimeException that the catch below turns
                    // into a failure callback.
                    val config = FontProviderLookup.create(holder.context) ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val fontLoader = config.loader as FontMetadataLoader
                    // The executor is set under the loader's lock before load starts, so the load
                    // uses it.
                    synchronized(fontLoader.lock) { fontLoader.executor = executor }
                    ((config.loader as EmojiCompat.MetadataRepoLoader).load(LoadCallback(callback, executor)))
                } catch (t: Throwable) {
                    // Any Throwable, including a failed cast, reaches the callback, and the
                    // executor is shut down because no load will use it.
                    callback.onFailed(t)
                    executor.shutdown()
                }
            }
            11 -> {
                val layoutBinaryWriter = this.payload as AnimationEffect
                val renderNode = this.receiver as ViewGroup
                // The view transition on the group ends before the effect is marked complete.
                renderNode.endViewTransition(this.argument as View?)
                ((layoutBinaryWriter.effectInfo.operation as EffectOperation).completeEffect(layoutBinaryWriter))
            }
            12 -> {
                // Only reads the transition state; nothing further is done with it here.
                val rowOffset = this.payload as TransitionEffect
                val entering = (this.receiver as EffectOperation).page
                val moveHandler = (this.argument as EffectOperation).page
                val popping = rowOffset.isPop
                val bounds = rowOffset.sharedElements
                val properties = TransitionSupport.impl
            }
            13 -> {
                val epicenterRect = this.payload as Rect
                // The argument view and the rect are passed to applyEpicenter unchanged.
                TransitionImpl.applyEpicenter(this.argument as View?, epicenterRect)
            }
            else -> {
                // The completion lambda is passed, together with the receiver and the Application,
                // to the static fetch function.
                val completion = this.payload as (Any?) -> Unit
                GoogleDeviceIdentifiersFetcher.a(this.receiver as GoogleDeviceIdentifiersFetcher, this.argument as Application, completion)
            }
        }
    }
}
