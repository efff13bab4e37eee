/*
 * Implements many callback interfaces in one class, with the constructor's kind choosing what each
 * method does. The main work is in onStateChanged, which acts only when passed true. Kind 2
 * installs a process-wide crash handler and, when the CrashShield feature is on, uploads stored
 * crash-shield reports in one batch. Kind 3 uploads stored error reports, sorted and capped at
 * 1000. Every other kind starts hang monitoring once, polling every 500 ms. The remaining methods
 * map kind to a fixed code, component factory or reader set, or forward to a library call; the
 * shared state they touch lives in the objects they call.
 */
package app.diagnostics

import adapters.Callback
import adapters.Transformer
import analysis.ExceptionTracker
import android.util.Log
import anr.HangDetector
import anr.HangMonitor
import app.crash.CrashReportHandler
import app.belvera.BelveRa
import app.listener.ReportComparator
import app.model.GenerateStateUtils
import billing.BillingStatus
import billing.PurchaseUpdateCallback
import com.google.android.gms.tasks.Task
import com.google.crypto.tink.internal.q_2
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.messaging.m_2
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.revenuecat.purchases.PurchasesOrchestrator
import config.ConfigUpdate
import container.ContainerReader
import errordata.ErrorReport
import events.MessagingEvent
import features.Checks
import features.Feature
import features.FeatureCallback
import features.FeatureFlags
import features.GenerateViewModel
import features.ReportFileFilter
import filters.Condition
import hooks.Hook
import instrument.ReportFiles
import media.FormatReader
import media.ReaderFactory
import observe.EventObserver
import observe.ObservedEvent
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import registry.InstanceFactory
import reporting.ReportSender
import requests.RequestFactory
import result.ResultCallback
import result.ResultValue
import sdk.BatchRequestTask
import sdk.RequestCallback
import sdk.SdkConfig
import sdk.SyncController
import sdk.UserSettings
import stream.StreamReader
import app.events.ResourceResolver
import tasks.FailureListener
import tasks.SuccessStep
import track.TrackReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Shared callback implementation; [kind] selects the behaviour of each instance.
 */
class DiagnosticsHandler(private val kind: Int) :
    Transformer,
    ReaderFactory,
    FeatureCallback,
    InstanceFactory,
    ResultCallback<ResultValue>,
    Callback,
    Hook,
    FailureListener,
    PurchaseUpdateCallback,
    Condition,
    SuccessStep,
    EventObserver {

    /**
     * Every branch is guarded by z, so a false argument does nothing for any kind.
     */
    override fun onStateChanged(z: Boolean) {
        when (kind) {
            2 -> if (z) {
                // Holding this lock makes the check and install of the crash handler one step, so
                // concurrent calls cannot install two handlers.
                synchronized(CrashReportHandler.reporter) {
                    if (UserSettings.autoLogEnabled()) {
                        ReportSender.flushReports()
                    }
                    // A second enable only logs a warning and leaves the installed handler
                    // unchanged.
                    if (CrashReportHandler.instance != null) {
                        Log.w("W3.a", "Already enabled!")
                    } else {
                        // The previous default handler is handed to the new CrashReportHandler,
                        // and instance is assigned before the handler is installed, so later calls
                        // take the branch above.
                        val defaultUncaughtExceptionHandler =
                            Thread.getDefaultUncaughtExceptionHandler()
                        Thread.setDefaultUncaughtExceptionHandler(
                            CrashReportHandler(
                                defaultUncaughtExceptionHandler,
                            ).also { CrashReportHandler.instance = it },
                        )
                    }
                }
                if (FeatureFlags.isEnabled(Feature.CrashShield)) {
                    ExceptionTracker.enabled = true
                    if (UserSettings.autoLogEnabled() && !GenerateViewModel.isRestricted()) {
                        // A null directory, or a null from listFiles when the path cannot be
                        // listed, yields an empty array, so nothing is sent.
                        val file = ReportFiles.reportDir()
                        val files =
                            if (file != null) file.listFiles(ReportFileFilter(3)) ?: emptyArray<File>()
                            else emptyArray<File>()
                        val list = ArrayList<Any?>()
                        for (file2 in files) {
                            val state = GenerateStateUtils.readReport(file2)
                            // Reports whose state is not valid are skipped and never uploaded.
                            if (!state.isValid()) continue
                            val json = JSONObject()
                            try {
                                json.put("crash_shield", state.toString())
                                // The endpoint is the application id followed by "/instruments";
                                // an id of "123" gives "123/instruments".
                                val format = String.format(
                                    "%s/instruments",
                                    SdkConfig.applicationId(),
                                )
                                // Each valid report becomes one POST with the body
                                // {"crash_shield": state}; a JSONException drops only that report.
                                val h = RequestFactory.newPost(
                                    null,
                                    format,
                                    json,
                                    RequestCallback(2, state),
                                )
                                list.add(h)
                            } catch (e: JSONException) {
                            }
                        }
                        // The batch runs on the SDK executor only when at least one request was
                        // built; every request goes in one SyncController.
                        if (list.isNotEmpty()) {
                            val h = SyncController(list)
                            Checks.requireNonEmpty(h)
                            BatchRequestTask(h).executeOnExecutor(SdkConfig.executor())
                        }
                    }
                    // Set whenever CrashShield is on, whether or not any reports were found or
                    // sent.
                    BelveRa.enabled = true
                }
                FeatureFlags.isEnabled(Feature.ThreadCheck)
            }

            3 -> if (z) {
                if (UserSettings.autoLogEnabled() && !GenerateViewModel.isRestricted()) {
                    val file = ReportFiles.reportDir()
                    val files = if (file != null) {
                        file.listFiles(ReportFileFilter(4))!!
                    } else {
                        emptyArray<File>()
                    }
                    val list = ArrayList<ErrorReport>()
                    for (file2 in files) {
                        val report = ErrorReport()
                        val name = file2.name
                        report.fileName = name
                        // The file is read by name alone; when readJson returns null, message
                        // stays null and the report is skipped below.
                        val obj = ReportFiles.readJson(name)
                        if (obj != null) {
                            report.timestamp = obj.optLong("timestamp", 0L)
                            // A missing error_message yields null, which excludes the report.
                            report.message = obj.optString("error_message", null)
                        }
                        if (report.message == null || report.timestamp == null) continue
                        list.add(report)
                    }
                    val comparator = ReportComparator(15)
                    // The list is sorted with ReportComparator(15) before the cap, so the
                    // comparator decides which reports are kept. With 1500 valid files, 1000 go
                    // into the array, while the callback receives all 1500.
                    if (list.size > 1) list.sortWith(comparator)
                    val array = JSONArray()
                    for (report in list.take(1000)) {
                        array.put(report)
                    }
                    ReportFiles.sendReports(
                        "error_reports",
                        array,
                        RequestCallback(3, list),
                    )
                }
            }

            else -> if (z) {
                // Locking on the HangMonitor class serialises concurrent start attempts.
                val cls = HangMonitor::class.java
                synchronized(cls) {
                    if (!BelveRa.isShielded(cls)) {
                        try {
                            // getAndSet makes startup happen once: the first caller sees false and
                            // continues, and every later caller returns from onStateChanged here.
                            if (HangMonitor.started.getAndSet(true)) {
                                return
                            }
                            if (UserSettings.autoLogEnabled()) {
                                HangMonitor.sendPending()
                            }
                            if (!BelveRa.isShielded(HangDetector::class.java)) {
                                try {
                                    // With a delay of 0, checkTask runs at once. Each later run
                                    // starts 500 ms after the previous one finishes.
                                    HangDetector.scheduler.scheduleWithFixedDelay(
                                        HangDetector.checkTask,
                                        0L,
                                        500,
                                        TimeUnit.MILLISECONDS,
                                    )
                                } catch (th: Throwable) {
                                    // A scheduling failure is reported against HangDetector;
                                    // failures elsewhere in this block reach the outer catch and
                                    // are reported against HangMonitor.
                                    BelveRa.report(th, HangDetector::class.java)
                                }
                            }
                        } catch (th3: Throwable) {
                            BelveRa.report(th3, cls)
                        }
                    }
                }
                }
        }
    }

    /**
     * The task is not inspected: kind 22 gives 403 and every other kind gives -1.
     */
    override fun getResultCode(task: Task<*>): Any = when (kind) {
        22 -> 403
        else -> -1
    }

    /**
     * Kinds 9 to 14 each map to one FirebaseSessionsRegistrar factory; any other kind uses
     * AbtRegistrar.a.
     */
    override fun createComponents(q: q_2): Any? = when (kind) {
        9 -> FirebaseSessionsRegistrar.f(q)
        10 -> FirebaseSessionsRegistrar.e(q)
        11 -> FirebaseSessionsRegistrar.d(q)
        12 -> FirebaseSessionsRegistrar.c(q)
        13 -> FirebaseSessionsRegistrar.a(q)
        14 -> FirebaseSessionsRegistrar.b(q)
        else -> AbtRegistrar.a(q)
    }

    /**
     * Returns false for every kind and every input.
     */
    override fun matches(i1: Int, i2: Int, i3: Int, i4: Int, i5: Int): Boolean {
        return false
    }

    override fun onError(e1: Exception) {}

    override fun onEvent(event: ObservedEvent) {}

    override fun onResult(result: ResultValue) {}

    /**
     * Forwards the billing result and list unchanged, whatever the kind.
     */
    override fun onPurchasesUpdated(result: BillingStatus, list: List<*>) {
        PurchasesOrchestrator.Companion.a(result, list)
    }

    /**
     * Any argument that is not a MessagingEvent throws ClassCastException. The event is encoded
     * with m_2.a into memory, and on IOException the bytes written so far are returned.
     */
    override fun apply(o: Any?): Any {
        val e = o as MessagingEvent
        val encoder = m_2.a
        val stream = ByteArrayOutputStream()
        try {
            encoder.encode(e, stream)
        } catch (e1: IOException) {
        }
        return stream.toByteArray()
    }

    /**
     * Each call returns a new one-element array: kind 1 gives a container reader, kind 7 a stream
     * reader, and any other kind a track reader.
     */
    override fun createStrategies(): Array<FormatReader> = when (kind) {
        1 -> arrayOf(ContainerReader())
        7 -> arrayOf(StreamReader())
        else -> arrayOf(TrackReader())
    }

    override fun buildTask(o: Any?): Task<*> {
        // The cast throws for anything but a ConfigUpdate.
        val update = o as ConfigUpdate
        // The task is already complete, with a null result.
        return ResourceResolver.completedTask(null)
    }

}
