/*
 * Gathers static helpers for Play Services tasks, string formatting, kotlinx.serialization guards,
 * media decoder queries and Android UI work, plus two abstract callbacks that subclasses implement
 * and that no helper here calls. The task helpers build on one another. completeAll waits through
 * whenAll, and empty input is answered with completedTask. await and awaitWithTimeout register one
 * listener for every outcome and block on its latch, then let resultOf turn the finished task into
 * a value or an exception. The fragment helpers need an attached fragment, and the await helpers
 * check their calling thread before blocking.
 */
package app.events

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.navigation.Navigator
import app.navigation.NavigatorRegistry
import androidx.activity.addCallback
import codec.CodecQueries
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil.DecoderQueryException
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import com.google.android.gms.tasks.Task
import common.Checks
import androidx.core.content.ContextCompat
import kotlinx.coroutines.withContext
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import androidx.fragment.app.Fragment
import helpers.BackPressAction
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import media.FormatBuilder
import media.MimeTypeUtil
import media.TrackFormat
import notifications.NotificationsWrapper
import platform.PerformancePoints
import polymorphic.PolymorphicBase
import polymorphic.PolymorphicErrors
import scheduling.IoScheduler
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SerializationStrategy
import taskflow.ResultsCollector
import tasks.AwaitListener
import tasks.CountingListener
import tasks.SettableTask
import tasks.TaskRunnable
import tasks.TaskThreads
import ui.media.BaseFragment
import java.io.File
import java.net.URL
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Subclasses receive either a failure reason code or a loaded Typeface with a flag.
 */
abstract class ResourceResolver {

    abstract fun onLoadFailed(reason: Int)

    abstract fun onTypefaceLoaded(typeface: Typeface, flag: Boolean)

    companion object {

        // Combines the given tasks into one that continues on the main-thread executor once all have finished.
        @JvmStatic
        fun completeAll(vararg tasks: Task<*>): Task<*> {
            // An empty call returns a task that has already succeeded with an empty list, and the
            // main-thread executor is never touched.
            if (tasks.isEmpty()) {
                return completedTask(emptyList<Any>())
            }
            val list = tasks.asList()
            val executor = TaskThreads.mainThread
            return if (!list.isEmpty()) {
                // whenAll finishes once every task has succeeded, failed or been canceled. The
                // continuation then runs on the main-thread executor with a ResultsCollector built
                // from the original list.
                whenAll(list).continueWithTask(executor, ResultsCollector(list))
            } else {
                completedTask(emptyList<Any>())
            }
        }

        // Maps a zero-based index to its slot value, defaulting to 1.
        @JvmStatic
        fun toSlot(i: Int): Int {
            // Only 0, 1 and 2 match, giving 1, 2 and 3. For example, i = 1 matches slot 2, while i
            // = 5 or i = -1 falls through to 1.
            intArrayOf(1, 2, 3).forEach { slot ->
                if (slot - 1 == i) return slot
            }
            return 1
        }

        // Expects a completed task. Success returns its result, cancellation throws
        // CancellationException, and anything else wraps task.exception in an ExecutionException,
        // so callers check completion first.
        @JvmStatic
        @Throws(ExecutionException::class)
        fun resultOf(task: Task<*>): Any? {
            if (task.isSuccessful) {
                return task.result
            }
            if (task.isCanceled) {
                throw CancellationException("Task is already canceled")
            }
            throw ExecutionException(task.exception)
        }

        // Replaces each %s with the next argument; arguments left over are appended in brackets.
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun formatLenient(template: String, vararg args: Any?): String {
            // The argument array is overwritten in place with each argument's string form before
            // any placeholder is filled.
            val values = args as Array<Any?>
            var i = 0
            while (i < values.size) {
                val arg = values[i]
                values[i] = if (arg == null) {
                    "null"
                } else {
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        // A toString that throws is replaced by the class name, @ and the hex
                        // identity hash, such as <com.x.Foo@1b6d3586 threw
                        // java.lang.RuntimeException>, after a warning is logged.
                        val id = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings")
                            .logp(
                                Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                                "Exception during lenientFormat for " + id, e
                            )
                        "<" + id + " threw " + e.javaClass.name + ">"
                    }
                }
                i++
            }
            // The initial capacity is the template length plus 16 characters per argument.
            val builder = StringBuilder(template.length + values.size * 16)
            var start = 0
            var argIndex = 0
            // Stops at the first missing placeholder or when arguments run out. Template "a%sb%s"
            // with (1) gives "a1b%s", and "x=%s" with (1, 2, 3) gives "x=1 [2, 3]".
            while (argIndex < values.size) {
                val placeholder = template.indexOf("%s", start)
                if (placeholder == -1) {
                    break
                }
                builder.append(template, start, placeholder)
                builder.append(values[argIndex])
                // Skips the two placeholder characters.
                start = placeholder + 2
                argIndex++
            }
            builder.append(template, start, template.length)
            if (argIndex < values.size) {
                builder.append(" [")
                builder.append(values[argIndex])
                for (j in argIndex + 1 until values.size) {
                    builder.append(", ")
                    builder.append(values[j])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        // Throws IllegalStateException naming the actual encoder class. Unlike requireJsonDecoder,
        // it returns nothing on success.
        @JvmStatic
        fun requireJsonEncoder(encoder: Encoder) {
            if (encoder !is JsonEncoder) {
                throw IllegalStateException(
                    "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got " + encoder::class
                )
            }
        }

        @JvmStatic
        fun areNotificationsEnabled(context: Context): Boolean {
            // From API 33 the POST_NOTIFICATIONS runtime permission decides, where 0 is
            // PackageManager.PERMISSION_GRANTED. Earlier versions ask NotificationsWrapper's
            // manager.
            return if (Build.VERSION.SDK_INT >= 33) {
                ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0
            } else {
                NotificationsWrapper(context).manager.areNotificationsEnabled()
            }
        }

        @JvmStatic
        fun requireJsonDecoder(decoder: Decoder): JsonDecoder {
            return decoder as? JsonDecoder
                ?: throw IllegalStateException(
                    "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got " + decoder::class
                )
        }

        // Formats milliseconds as minutes and seconds, rounding up to the next second.
        @JvmStatic
        fun formatDuration(millis: Long?): String {
            // A null argument throws NullPointerException here.
            val value = millis!!
            // Ceil rounds any partial second up, so 61001 ms becomes 62 s and formats as "1:02",
            // while 60000 ms gives "1:00".
            val totalSeconds = Math.ceil(value / 1000.0).toInt()
            val minutes = totalSeconds / 60
            // Any negative input gives "00:00" regardless of the arithmetic above.
            return if (value < 0L) {
                "00:00"
            } else {
                String.format("%d:%02d", minutes, totalSeconds - minutes * 60)
            }
        }

        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class)
        fun await(task: Task<*>): Any? {
            // The Checks calls guard the calling thread and a null task before anything waits.
            Checks.checkNotMainThread("Must not be called on the main application thread")
            Checks.checkWorkerThread()
            Checks.checkNotNull(task, "Task must not be null")
            // An already complete task is answered at once, without registering listeners.
            if (task.isComplete) {
                return resultOf(task)
            }
            // A single AwaitListener built with 1 is added for success, failure and cancellation
            // on the immediate executor. The call blocks on its latch, then resultOf reads the
            // task.
            val listener = AwaitListener(1)
            val executor = TaskThreads.immediate
            task.addOnSuccessListener(executor, listener)
            task.addOnFailureListener(executor, listener)
            task.addOnCanceledListener(executor, listener)
            (listener.latch as CountDownLatch).await()
            return resultOf(task)
        }

        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
        fun awaitWithTimeout(task: Task<*>, timeout: Long, unit: TimeUnit): Any? {
            Checks.checkNotMainThread("Must not be called on the main application thread")
            Checks.checkWorkerThread()
            Checks.checkNotNull(task, "Task must not be null")
            Checks.checkNotNull(unit, "TimeUnit must not be null")
            if (task.isComplete) {
                return resultOf(task)
            }
            val listener = AwaitListener(1)
            val executor = TaskThreads.immediate
            task.addOnSuccessListener(executor, listener)
            task.addOnFailureListener(executor, listener)
            task.addOnCanceledListener(executor, listener)
            // await returns false if the latch is not released within the timeout, which becomes a
            // TimeoutException. The task keeps running and its listeners stay attached.
            if (!(listener.latch as CountDownLatch).await(timeout, unit)) {
                throw TimeoutException("Timed out waiting for Task")
            }
            return resultOf(task)
        }

        @JvmStatic
        fun callAsync(executor: Executor, callable: Callable<*>): SettableTask {
            Checks.checkNotNull(executor, "Executor must not be null")
            val task = SettableTask()
            executor.execute(TaskRunnable(task, callable, 4, false))
            return task
        }

        @JvmStatic
        fun copyToClipboard(fragment: Fragment, textToCopy: String) {
            val activity = fragment.requireActivity()
            val clipboard = activity.getSystemService("clipboard") as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("", textToCopy))
            // The Toast appears only up to API 32.
            if (Build.VERSION.SDK_INT <= 32) {
                Toast.makeText(activity, "Copied to clipboard", Toast.LENGTH_SHORT).show()
            }
        }

        @JvmStatic
        fun registerBackCallback(fragment: BaseFragment<*>) {
            // The fragment is the lifecycle owner of the callback, and the same
            // BackPressAction.instance is used for every fragment.
            fragment.requireActivity().onBackPressedDispatcher.addCallback(fragment, onBackPressed = BackPressAction.instance)
        }

        // Fetches the URL into the file at the given path on the IO scheduler; returns null on any failure.
        @JvmStatic
        suspend fun downloadFile(url: URL, path: String): File? {
            // File(path) is created in the caller's context, while the open, copy and close happen
            // on IoScheduler.instance. Any exception gives null.
            return try {
                val file = File(path)
                withContext(IoScheduler.instance) {
                    // use closes both streams even when the copy throws.
                    url.openStream().use { input ->
                        file.outputStream().use { output -> input.copyTo(output) }
                    }
                    file
                }
            } catch (e: Exception) {
                null
            }
        }

        @JvmStatic
        fun Context.openNotificationSettings() {
            // FLAG_ACTIVITY_NEW_TASK lets any Context start this, not only an Activity, and the
            // package extra selects this app's settings page.
            val intent = Intent().apply {
                action = "android.settings.APP_NOTIFICATION_SETTINGS"
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("android.provider.extra.APP_PACKAGE", packageName)
            }
            startActivity(intent)
        }

        // Returns 2 if an AVC decoder covers the target performance point, 1 if one reports points
        // but none covers it, and 0 otherwise.
        @JvmStatic
        fun getAvcPerformanceLevel(hasSecureDecoder: Boolean): Int {
            try {
                // The format exists only to carry the normalized AVC mime type into the decoder
                // query.
                val builder = FormatBuilder()
                builder.mimeType = MimeTypeUtil.normalize("video/avc")
                val format = TrackFormat(builder)
                if (format.mimeType != null) {
                    val decoders = CodecQueries.findDecoders(MediaCodecSelector.DEFAULT, format, hasSecureDecoder, false)
                    // Decoders are examined in the returned order. The first one with a non-empty
                    // performance point list decides between 2 and 1, and later decoders are never
                    // examined.
                    for (i in 0 until decoders.size) {
                        if (decoders[i].capabilities != null && decoders[i].capabilities!!.videoCapabilities != null) {
                            val performancePoints =
                                decoders[i].capabilities!!.videoCapabilities.supportedPerformancePoints
                            if (performancePoints != null && !performancePoints.isEmpty()) {
                                // PerformancePoints.prepare is called each time before the target
                                // point is read.
                                PerformancePoints.prepare()
                                val targetPerformance = PerformancePoints.targetPoint()
                                for (j in 0 until performancePoints.size) {
                                    if (performancePoints[j].covers(targetPerformance)) {
                                        return 2
                                    }
                                }
                                return 1
                            }
                        }
                    }
                }
            } catch (e: DecoderQueryException) {
                // Decoder query failed; reported as unsupported.
            }
            // Reached when the mime type is null, no decoder reports performance points, or the
            // query throws DecoderQueryException.
            return 0
        }

        // Always throws: no subclass serializer is registered for the base class.
        @JvmStatic
        fun findPolymorphicDeserializer(
            serializer: PolymorphicBase,
            decoder: CompositeDecoder,
            className: String?,
        ): SerializationStrategy<*> {
            decoder.serializersModule
            // The cast requires a PolymorphicSerializer, so any other PolymorphicBase throws
            // ClassCastException first. subtypeNotRegistered never returns, which is why no return
            // follows.
            val baseClass = (serializer as PolymorphicSerializer<*>).baseClass
            PolymorphicErrors.subtypeNotRegistered(baseClass, className)
        }

        // Always throws: no subclass serializer is registered for the value's class.
        @JvmStatic
        fun findPolymorphicSerializer(
            serializer: PolymorphicBase,
            encoder: Encoder,
            value: Any,
        ): SerializationStrategy<*> {
            encoder.serializersModule
            val baseClass = (serializer as PolymorphicSerializer<*>).baseClass
            val subClass = value::class
            val simpleName = subClass.simpleName
            // Uses the value's simple name, falling back to its KClass string for classes without
            // one, such as anonymous classes.
            PolymorphicErrors.subtypeNotRegistered(baseClass, simpleName ?: subClass.toString())
        }

        @JvmStatic
        fun failedTask(e: Exception): SettableTask {
            val task = SettableTask()
            task.setException(e)
            return task
        }

        @JvmStatic
        fun completedTask(value: Any?): SettableTask {
            val task = SettableTask()
            task.setResult(value)
            return task
        }

        @JvmStatic
        fun colorOf(colorRes: Int, fragment: Fragment): Int {
            val context = fragment.requireContext()
            return context.getColor(colorRes)
        }

        @JvmStatic
        fun dpToPx(value: Int): Int {
            // Uses the system display density rather than a given context's, and truncates: at
            // density 2.625, 10 dp gives 26 px.
            return (Resources.getSystem().displayMetrics.density * value).toInt()
        }

        @JvmStatic
        fun navigatorName(navigatorClass: Class<*>): String {
            // Names are cached per class in NavigatorRegistry.annotationNames. A miss reads
            // @Navigator.Name by reflection and stores it, so later calls skip reflection. A
            // missing or empty name throws IllegalArgumentException and nothing is cached.
            val names = NavigatorRegistry.annotationNames
            var name = names[navigatorClass] as String?
            if (name == null) {
                val annotation = navigatorClass.getAnnotation(Navigator.Name::class.java)
                name = annotation?.value
                if (name == null || name.length <= 0) {
                    throw IllegalArgumentException("No @Navigator.Name annotation found for " + navigatorClass.simpleName)
                }
                names[navigatorClass] = name
            }
            return name
        }

        @JvmStatic
        fun themeColor(attr: Int, fragment: Fragment): Int {
            val context = fragment.requireContext()
            return resolveThemeColor(context, attr)
        }

        @JvmStatic
        fun resolveThemeColor(context: Context, attr: Int): Int {
            val value = TypedValue()
            // With resolveRefs true, references are followed to the final value. The attribute
            // must lead to a color resource, since its resourceId goes straight to getColor.
            context.theme.resolveAttribute(attr, value, true)
            return context.getColor(value.resourceId)
        }

        @JvmStatic
        fun showKeyboard(editText: EditText) {
            val manager = editText.context.getSystemService("input_method") as InputMethodManager
            // SHOW_IMPLICIT marks the request as one the user did not explicitly make.
            manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }

        // Percent-encodes reserved characters and spaces as upper-case hex.
        @JvmStatic
        fun percentEncode(text: String): String {
            val builder = StringBuilder()
            for (i in 0 until text.length) {
                val c = text[i]
                // Each listed character, space and % included, becomes % plus its upper-cased hex
                // code, so "a b&c" gives "a%20b%26c". Other characters, non-ASCII included, pass
                // through unchanged. Every listed character is at least 0x20, so two hex digits
                // always suffice.
                if ("!#\$&'\"()*+,/:;=?@[]{}% ".contains(c)) {
                    builder.append(("%" + c.code.toString(16)).uppercase())
                } else {
                    builder.append(c)
                }
            }
            return builder.toString()
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun whenAll(tasks: List<Task<*>?>?): SettableTask {
            // Null or empty input gives a task already succeeded with null. Every element is
            // null-checked before any listener is added, so a rejected list leaves no listeners
            // behind.
            if (tasks != null && !tasks.isEmpty()) {
                for (task in tasks) {
                    if (task == null) {
                        throw NullPointerException("null tasks are not accepted")
                    }
                }
                val result = SettableTask()
                // One CountingListener, sized to the list and given result, is shared by all tasks
                // for success, failure and cancellation. Each task completes in exactly one way,
                // so each reports to it once.
                val listener = CountingListener(tasks.size, result)
                for (task in tasks as List<Task<*>>) {
                    val executor = TaskThreads.immediate
                    task.addOnSuccessListener(executor, listener)
                    task.addOnFailureListener(executor, listener)
                    task.addOnCanceledListener(executor, listener)
                }
                return result
            }
            return completedTask(null)
        }
    }
}
