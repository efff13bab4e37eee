/*
 * Routes many unrelated callback, factory and cache interfaces through one class: the type number
 * fixed at construction picks a role, and delegate holds the one object that role works on. Each
 * method casts delegate to the class its role expects, so calling a method that does not match the
 * stored object fails with a ClassCastException. The two fields are the only instance state. The
 * state-flow role (type 3) is read by getRating and updated by setState. The breadcrumb role needs
 * setEventReceiver before logBreadcrumb, because a null delegate makes logBreadcrumb do nothing.
 */
package adapters

import analytics.EventReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import appcompat.DelegateImpl
import kotlinx.coroutines.CancellableContinuation
import bitmaps.Bitmaps
import breadcrumbs.BreadcrumbSource
import cachestore.WeakImageCache
import androidx.media3.common.util.Assertions
import collectors.CheckedCollector
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.gson.internal.ObjectConstructor
import com.callevel.videogen.R
import com.callevel.videogen.ui.history.HistoryFragment
import crash.BreadcrumbHandler
import crash.CrashController
import crash.CrashHandlingCallable
import crash.LogWriteTask
import crash.TaskAwaiter
import datastore.CacheState
import datastore.ClosedState
import datastore.DataState
import datastore.ReadFailureState
import datastore.UninitializedState
import encoders.DataEncoder
import com.bumptech.glide.load.Options
import errors.UnmatchedBranchException
import extras.CachedImage
import extras.Extras
import extras.ExtrasReader
import factories.HolderFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import flow.EditTextChanges
import kotlinx.coroutines.flow.FlowCollector
import fragments.FragmentController
import fragments.LaunchedRequest
import graphics.BitmapConfigs
import imaging.ImageOptions
import imaging.LoadRequest
import imaging.RequestKeys
import json.FieldBinding
import lambdas.ValueHandler
import listeners.MenuClickHandler
import listeners.TaskSuccessHandler
import loaders.CachedLoader
import loaders.Loader
import loaders.LoaderCache
import loaders.LoaderFactory
import loaders.LoaderFactoryRegistry
import loaders.PassThroughLoader
import loaders.ResourceIdMapper
import loaders.ResourceLoader
import loaders.UriFetcherFactory
import app.imagecache.CacheKey
import app.imagecache.CacheValue
import memory.StrongCache
import menu.MenuCallback
import androidx.appcompat.view.menu.MenuBuilder
import menu.PresenterCallback
import androidx.navigation.fragment.NavHostFragment
import org.json.JSONException
import org.json.JSONObject
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import reflection.ObjectFactory
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResult
import com.bumptech.glide.load.data.DataFetcher
import androidx.navigation.ActionOnlyNavDirections
import settings.SettingsProvider
import coil.size.Size
import subtitles.CueTrack
import support.BoundFieldsHolder
import support.ToolbarMenuClickRelay
import tasks.ContinuationWrapper
import util.MapUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.ArrayDeque
import java.util.Collections
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext

/**
 * One class shared by many small callbacks, factories and adapters: [type] picks the role and
 * [delegate] holds the object that role works on.
 */
class Delegator : ValueConsumer, Flow<Any?>, ObjectConstructor<Any?>, HolderFactory, OnCompleteListener<Any?>,
    PresenterCallback, LoaderFactory, DataEncoder, UriFetcherFactory, StrongCache, EventReceiver,
    BreadcrumbSource, MenuCallback, ActivityResultCallback<Any?>, CueTrack {

    /**
     * Fixed at construction; accept and build branch on it, and the type-only constructor uses it
     * to decide what delegate starts as.
     */
    @JvmField
    val type: Int

    /**
     * Mutable so setEventReceiver can swap in a receiver later; the secondary constructors store
     * whatever they are given, so the caller must pair delegate with a matching type.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Creates the delegate a role needs: type 3 starts a state flow at the uninitialized state,
     * and 7, 8 and 13 get a false flag, an empty deque and a LoaderCache. Type 20 leaves delegate
     * null until something assigns it, and every other number gets a Registry.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            3 -> delegate = MutableStateFlow<Any?>(UninitializedState.INSTANCE)
            7 -> delegate = AtomicBoolean(false)
            8 -> delegate = ArrayDeque<Any?>()
            13 -> delegate = LoaderCache(7)
            20 -> {
            }
            else -> delegate = Registry()
        }
    }

    /**
     * No check is made that delegate suits type; a mismatch only shows up when a method casts it.
     */
    constructor(type: Int, delegate: Any?) {
        this.type = type
        this.delegate = delegate
    }

    /**
     * Type 27 makes accept take its else branch, so every accepted value goes straight to this
     * handler.
     */
    constructor(function: ValueHandler) {
        this.type = 27
        this.delegate = function
    }

    /**
     * Stores the view's overlay, not the view itself.
     */
    constructor(view: View) {
        this.type = 29
        this.delegate = view.overlay
    }

    /**
     * Type 18 keeps an EditTextChanges wrapper around the field rather than the field itself.
     */
    constructor(text: EditText) {
        this.type = 18
        this.delegate = EditTextChanges(text)
    }

    /**
     * Type 2; collect runs this block with a checked collector as its receiver.
     */
    constructor(function: suspend FlowCollector<Any?>.() -> Unit) {
        this.type = 2
        this.delegate = function
    }

    /**
     * Reads the current value without retrying or locking; only works when delegate is the state
     * flow created for type 3.
     */
    public final fun getRating(): CacheState {
        return (this.delegate as MutableStateFlow<Any?>).value as CacheState
    }

    /**
     * Lock-free update: it reads the current state, computes the successor, and repeats if
     * compareAndSet finds that another thread changed the value in between. With data at version
     * 5, a new state at version 5 keeps the old data, while version 6 replaces it. Once the state
     * is closed, every later call keeps it closed.
     */
    public final fun setState(newState: CacheState) {
        do {
            val holder = this.delegate as MutableStateFlow<Any?>
            val current = holder.value
            val cached = current as CacheState
            // A newer state replaces data only when its version is higher; a closed state is kept.
            val next: CacheState = when {
                // A failed read or the uninitialized state accepts any incoming state, a closed
                // one included.
                cached is ReadFailureState || cached == UninitializedState.INSTANCE -> newState
                cached is DataState -> if (newState.version <= cached.version) cached else newState
                cached is ClosedState -> cached
                else -> throw UnmatchedBranchException(0)
            }
        } while (!holder.compareAndSet(current, next))
    }

    public override fun getPriority(): Int {
        return 1
    }

    /**
     * Locks on the controller, so concurrent uncaught exceptions are handled one at a time. The
     * handling work is chained after the worker's current tail, and this thread then blocks until
     * that work finishes.
     */
    public fun handleUncaughtException(settingsProvider: SettingsProvider, thread: Thread, ex: Throwable) {
        val controller = this.delegate as CrashController
        synchronized(controller) {
            val message = "Handling uncaught exception \"$ex\" from thread ${thread.name}"
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            val currentTimeMillis = System.currentTimeMillis()
            val worker = controller.workers.common
            val handler = CrashHandlingCallable(controller, currentTimeMillis, ex, thread, settingsProvider)
            // The tail is read and replaced under the worker's lock; without it, two callers could
            // chain onto the same tail and one of their tasks would drop out of the sequence.
            val task = synchronized(worker.lock) {
                val next = worker.tail.continueWithTask(worker.executor, ContinuationWrapper(21, handler))
                worker.tail = next
                next
            }
            try {
                // Blocks the crashing thread; a timeout and any other exception are only logged,
                // so the method always returns normally.
                TaskAwaiter.awaitResult(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    public override fun getSize(): Long {
        return 0L
    }

    public override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        (this.delegate as DelegateImpl).closeActionMenu(menu)
    }

    /**
     * Returns false when listener is null. Otherwise registered menu providers are asked first,
     * then the click handler, which handles only R.id.pro by navigating to the subscription
     * screen.
     */
    public override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        val listener = (this.delegate as ActionMenuView).O
        if (listener != null) {
            val toolbar = (listener as ToolbarMenuClickRelay).toolbar as Toolbar
            // Menu providers get the first chance to handle the item.
            for (entry in toolbar.V_3.providers) {
                if (entry.onMenuItemSelected(item)) {
                    return true
                }
            }
            val clickListener = toolbar.a0
            if (clickListener != null) {
                // Casts the handler's owner to HistoryFragment, so this path only works for a
                // toolbar owned by that fragment; any other item id falls through to false.
                val fragment = (clickListener as MenuClickHandler).owner as HistoryFragment
                if (item.itemId == R.id.pro) {
                    NavHostFragment.findNavController(fragment).navigate(ActionOnlyNavDirections(R.id.action_global_subscriptionFragment))
                    return true
                }
            }
        }

        return false
    }

    public override fun clear() {
    }

    /**
     * Negative keys give 0 and all others give -1, so -3 yields 0 while 0 and 7 yield -1.
     */
    public override fun compareKey(key: Long): Int {
        return if (key < 0L) 0 else -1
    }

    /**
     * Replaces delegate whatever the role was; the message is logged only when debug logging is
     * enabled for the tag.
     */
    public override fun setEventReceiver(eventReceiver: BreadcrumbHandler) {
        this.delegate = eventReceiver
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    public override fun createFetcher(uri: Uri): DataFetcher<*> {
        return com.bumptech.glide.load.data.n_2(1, uri, this.delegate as ContentResolver)
    }

    /**
     * Only size 0 passes the argument check; any other size fails before the constant is returned.
     */
    public override fun getOffset(size: Int): Long {
        Assertions.checkArgument(size == 0)
        return 0L
    }

    /**
     * Sends nothing when no receiver is set. The breadcrumb is prefixed event JSON with a
     * timestamp relative to the core's start time, and it is handed to the common worker instead
     * of being written here.
     */
    public override fun logBreadcrumb(params: Bundle, name: String) {
        val crashlytics = this.delegate as BreadcrumbHandler?
        if (crashlytics != null) {
            try {
                // For name "click" and a bundle holding id=4, the breadcrumb is
                // $A$:{"name":"click","parameters":{"id":4}}.
                val breadcrumb = "\$A\$:" + buildEventJson(params, name)
                val core = crashlytics.core
                val timestamp = System.currentTimeMillis() - core.startTime
                core.workers.common.submit(LogWriteTask(core, timestamp, breadcrumb, 0))
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    /**
     * Takes the most recently launched request (pollLast) and removes it, so results are matched
     * last-in first-out. When no request is pending, the result is logged and discarded.
     */
    public override fun onActivityResult(o: Any?) {
        val result = o as ActivityResult
        val manager = this.delegate as FragmentController
        val requester = manager.launchedRequests.pollLast() as LaunchedRequest?
        if (requester == null) {
            Log.w("FragmentManager", "No Activities were started for result for $this")
        } else {
            val whoString = requester.who
            // The fragment is found by its who string; if it no longer exists, the result is
            // dropped with a warning.
            val fragment = manager.store.findByWho(whoString)
            if (fragment == null) {
                Log.w("FragmentManager", "Activity result delivered for unknown Fragment $whoString")
            } else {
                fragment.onActivityResult(requester.requestCode, result.resultCode, result.data)
            }
        }
    }

    /**
     * Builds a new holder on each call from the binding's object constructor and bound fields.
     */
    public override fun createHolder(): Any {
        val binding = this.delegate as FieldBinding
        return BoundFieldsHolder(
            binding.objectConstructor as ObjectFactory,
            binding.boundFields as com.google.gson.internal.e_2
        )
    }

    /**
     * Together with lookup returning null, this makes the cache role hold nothing and report every
     * key as unsupported.
     */
    public override fun isSupported(type: CacheKey): Boolean {
        return false
    }

    /**
     * Calls the stored no-argument constructor. Instantiation failures are wrapped, exceptions
     * thrown by the constructor are rethrown wrapped with their original cause unwrapped, and
     * access failures become an AssertionError.
     */
    public override fun construct(): Any? {
        val constructor = this.delegate as Constructor<*>

        try {
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke $constructor with no args", e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException("Failed to invoke $constructor with no args", e.targetException)
        } catch (e: IllegalAccessException) {
            throw AssertionError(e)
        }
    }

    public override fun lookup(type: CacheKey): CacheValue? {
        return null
    }

    public override fun dismissPopup(menu: MenuBuilder) {
        (this.delegate as ActionMenuView).J?.onMenuModeChange(menu)
    }

    /**
     * Type 0 ignores param and refreshes the scheduler of the SyncJob that owns the success
     * handler; every other type passes param to the stored ValueHandler.
     */
    public override fun accept(param: Any?) {
        when (type) {
            0 -> ((this.delegate as TaskSuccessHandler).owner as SyncJob).scheduler.refresh()
            else -> (this.delegate as ValueHandler).invoke(param)
        }
    }

    /**
     * Bridges a finished task into a suspended coroutine: any exception resumes with failure, a
     * task cancelled without an exception cancels the continuation, and otherwise the task result
     * resumes it.
     */
    public override fun onComplete(task: Task<Any?>) {
        val exception = task.exception
        val continuation = this.delegate as CancellableContinuation<Any?>
        if (exception == null) {
            if (task.isCanceled) {
                continuation.cancel(null)
            } else {
                continuation.resumeWith(Result.success(task.result))
            }
        } else {
            continuation.resumeWith(Result.failure(exception))
        }
    }

    /**
     * Reports true whether or not the window has a callback to notify.
     */
    public override fun onOpenMenu(menu: MenuBuilder): Boolean {
        val callback = (this.delegate as DelegateImpl).window.callback
        if (callback != null) {
            callback.onMenuOpened(108, menu)
        }

        return true
    }

    /**
     * A non-negative size returns the whole stored list without trimming it to that size; a
     * negative size returns an empty list.
     */
    public override fun getList(size: Long): List<*> {
        return if (size >= 0L) this.delegate as List<*> else Collections.emptyList<Any?>()
    }

    /**
     * Copies the stream into the file through a 64 KiB buffer borrowed from the pool. It returns
     * true only when the copy and the close both finish; an IOException is logged at debug level
     * and gives false. The input stream is left open for the caller.
     */
    public override fun writeStreamToFile(o: Any, file: File, options: Options): Boolean {
        val input = o as InputStream
        val pool = this.delegate as ArrayPool
        val buffer = pool.get(65536, ByteArray::class.java) as ByteArray
        var success = false
        var output: OutputStream? = null
        try {
            output = FileOutputStream(file)
            while (true) {
                val read = input.read(buffer)
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, read)
            }
            // Closing inside the try means a failed flush on close counts as a failed write; the
            // second close in finally then swallows its own error.
            output.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (output != null) {
                try {
                    output.close()
                } catch (ignored: IOException) {
                }
            }
            // The buffer goes back to the pool on every path, success or failure.
            pool.put(buffer)
        }
        return success
    }

    public override fun trimToSize(size: Long) {
    }

    /**
     * Wraps the downstream collector with the caller's coroutine context before running the stored
     * block. It is released in finally, so it is released even when the block throws or is
     * cancelled.
     */
    public override suspend fun collect(collector: FlowCollector<Any?>) {
        val checkedCollector = CheckedCollector(collector, coroutineContext)
        try {
            (this.delegate as suspend FlowCollector<Any?>.() -> Unit).invoke(checkedCollector)
        } finally {
            checkedCollector.release()
        }
    }

    /**
     * Type 13 wraps the LoaderCache made by the type-only constructor, type 14 expects delegate to
     * be Resources, and any other type gets a pass-through loader around this object.
     */
    public override fun build(registry: LoaderFactoryRegistry): Loader {
        return when (type) {
            13 -> CachedLoader(1, this.delegate as LoaderCache)
            14 -> ResourceLoader(this.delegate as Resources, ResourceIdMapper.INSTANCE)
            else -> PassThroughLoader(this)
        }
    }

    public override fun loadIntoCache(key: CacheKey, width: CachedImage, mapper: Map<*, *>, shortName: Long) {
        (this.delegate as WeakImageCache).put(key, width, mapper, shortName)
    }

    /**
     * Adjusts the request's bitmap settings before building options. The config falls back to
     * ARGB_8888 when transformations are present and the config is not transformable, or when a
     * hardware config cannot be used. RGB_565 is kept only if allowed, no transformations are set
     * and the config is not ALPHA_8. Only values that changed are written into the merged extras.
     */
    public fun createImageRequest(request: LoadRequest, sizeResolver: Size): ImageOptions {
        val context = request.context
        var config = ExtrasReader.read(request, RequestKeys.BITMAP_CONFIG) as Bitmap.Config?
        val allowRgb565 = ExtrasReader.read(request, RequestKeys.ALLOW_RGB565) as Boolean
        val transformationsEmpty = (ExtrasReader.read(request, RequestKeys.TRANSFORMATIONS) as List<*>).isEmpty()
        var useRgb565 = false
        val transformationsAllowed = transformationsEmpty ||
            (ExtrasReader.read(request, RequestKeys.BITMAP_CONFIG) as Bitmap.Config?) in Bitmaps.TRANSFORMABLE_CONFIGS
        val hardwareAllowed = !BitmapConfigs.isHardware(ExtrasReader.read(request, RequestKeys.BITMAP_CONFIG) as Bitmap.Config?) ||
            canUseHardwareConfig(request, ExtrasReader.read(request, RequestKeys.BITMAP_CONFIG) as Bitmap.Config?)

        // With a hardware config but ALLOW_HARDWARE false, hardwareAllowed is false, so config
        // becomes ARGB_8888 and is stored below.
        if (!transformationsAllowed || !hardwareAllowed) {
            config = Bitmap.Config.ARGB_8888
        }

        if (allowRgb565 && (ExtrasReader.read(request, RequestKeys.TRANSFORMATIONS) as List<*>).isEmpty() &&
            config != Bitmap.Config.ALPHA_8
        ) {
            useRgb565 = true
        }

        // On the map plus operator, request extras replace defaults that share a key.
        val extrasMap = (request.defaults.extras.map + request.extras.map).toMutableMap()
        if (config != ExtrasReader.read(request, RequestKeys.BITMAP_CONFIG) as Bitmap.Config?) {
            if (config != null) {
                extrasMap[RequestKeys.BITMAP_CONFIG] = config
            } else {
                extrasMap.remove(RequestKeys.BITMAP_CONFIG)
            }
        }

        // With RGB_565 allowed but a transformation present, useRgb565 is false and that false
        // value is stored explicitly.
        if (useRgb565 != (ExtrasReader.read(request, RequestKeys.ALLOW_RGB565) as Boolean)) {
            extrasMap[RequestKeys.ALLOW_RGB565] = useRgb565
        }

        val extras = Extras(MapUtils.toImmutableMap(extrasMap))
        val diskPolicy = request.diskCachePolicy
        val networkPolicy = request.networkCachePolicy
        val scale = request.scale
        val precision = request.precision
        val fileSystem = request.fileSystem
        val memoryPolicy = request.memoryCachePolicy
        return ImageOptions(context, sizeResolver, scale, precision, null, fileSystem, memoryPolicy, diskPolicy, networkPolicy, extras)
    }

    public companion object {
        @JvmStatic
        fun findLifecycle(request: LoadRequest): Lifecycle? {
            val target = request.target
            var context: Context = if (target != null) target.view.context else request.context
            // Walk the wrapper chain until a lifecycle owner turns up.
            while (context !is LifecycleOwner) {
                if (context !is ContextWrapper) {
                    return null
                }
                context = context.baseContext
            }
            return context.lifecycle
        }

        @JvmStatic
        fun canUseHardwareConfig(request: LoadRequest, config: Bitmap.Config?): Boolean {
            if (!BitmapConfigs.isHardware(config)) {
                return true
            }
            if (!(ExtrasReader.read(request, RequestKeys.ALLOW_HARDWARE) as Boolean)) {
                return false
            }
            val target = request.target
            if (target != null) {
                val view = target.view
                if (view.isAttachedToWindow && !view.isHardwareAccelerated) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun buildEventJson(params: Bundle, name: String): String {
            val event = JSONObject()
            val parameters = JSONObject()
            for (key in params.keySet()) {
                parameters.put(key, params.get(key))
            }

            event.put("name", name)
            event.put("parameters", parameters)
            return event.toString()
        }
    }
}
