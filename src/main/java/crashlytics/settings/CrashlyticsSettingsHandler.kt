/*
 * Adapts Crashlytics settings and reporting callbacks around one untyped target whose meaning
 * depends on the method used. The target is a FlagSet builder for addIf, a SettingsV3Transform for
 * parseSettings, a Continuation for onFailure and a ControllerCallback for onSuccess. Each method
 * casts target to the type it needs, so calling a method on an instance built for another role
 * throws ClassCastException.
 */
package crashlytics.settings

import com.google.android.gms.tasks.OnFailureListener
import adapters.SuccessCallback
import android.util.Log
import callbacks.ControllerCallback
import com.google.android.gms.tasks.Task
import common.DefaultSettingsTransform
import common.SettingsV3Transform
import concurrency.TaskScheduler
import crashlytics.model.Settings
import crashlytics.model.SettingsTransform
import androidx.media3.common.FlagSet
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import org.json.JSONException
import org.json.JSONObject
import pool.ConnectionPoolDelegate
import app.events.ResourceResolver

class CrashlyticsSettingsHandler : SuccessCallback, OnFailureListener {
    @JvmField
    val target: Any?

    constructor(target: Any?) {
        this.target = target
    }

    /**
     * Kind 4 builds an empty LinkedHashSet and 5 a FlagSet.Builder. Every other kind builds a
     * ConnectionPoolDelegate on the default scheduler, measured in minutes.
     */
    constructor(kind: Int) {
        target = when (kind) {
            4 -> LinkedHashSet<Any?>()
            5 -> FlagSet.Builder()
            else -> ConnectionPoolDelegate(TaskScheduler.DEFAULT, TimeUnit.MINUTES)
        }
    }

    fun addIf(flag: Int, condition: Boolean) {
        val builder = target as FlagSet.Builder
        // A false condition leaves the builder unchanged, so callers can add each flag
        // conditionally in one call.
        if (condition) {
            builder.add(flag)
        }
    }

    @Throws(JSONException::class)
    fun parseSettings(settingsData: JSONObject): Settings {
        // getInt throws JSONException when settings_version is missing or not numeric.
        val settingsVersion: Int = settingsData.getInt("settings_version")
        val settingsTransform: SettingsTransform
        // Only version 3 gets the V3 transform. Any other version, for example 2, is logged and
        // parsed with the default transform instead of failing.
        when (settingsVersion) {
            3 -> {
                settingsTransform = SettingsV3Transform(23)
            }
            else -> {
                Log.e(
                    "FirebaseCrashlytics",
                    "Could not determine SettingsJsonTransform for settings version $settingsVersion. Using default settings values.",
                    null
                )
                settingsTransform = DefaultSettingsTransform(23)
            }
        }
        // Whichever transform was chosen receives target cast to SettingsV3Transform, so this
        // instance must have been built with one.
        return settingsTransform.parse(target as SettingsV3Transform, settingsData)
    }

    /**
     * A failure resumes the suspended caller with null instead of an exception, so that caller
     * sees failure only as a null result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onFailure(exception: Exception) {
        (target as Continuation<Any?>).resume(null)
    }

    override fun onSuccess(result: Any?): Task<*> {
        val task: Task<*>
        // With null settings, cached reports are not sent, but a completed task is still returned
        // so the task chain continues.
        if (result == null) {
            Log.w(
                "FirebaseCrashlytics",
                "Received null app settings at app startup. Cannot send cached reports",
                null
            )
            task = ResourceResolver.completedTask(null)
        } else {
            val callback = target as ControllerCallback
            // Analytics exception events are logged first. Reports are then sent on the background
            // worker's executor, and unsentReportsHandled is given a result last.
            CrashReportController.logAnalyticsAppExceptionEvents(callback.controller as CrashReportController)
            val controller = callback.controller as CrashReportController
            controller.reportingCoordinator.sendReports(null, controller.backgroundWorker.executor)
            controller.unsentReportsHandled.trySetResult(null)
            task = ResourceResolver.completedTask(null)
        }
        return task
    }
}
