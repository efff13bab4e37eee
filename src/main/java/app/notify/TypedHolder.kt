/*
 * Keeps a single value `v` whose meaning depends on `_kind`, and exposes many unrelated callbacks
 * and helpers over it. Each secondary constructor picks the kind and wraps its input. Each method
 * casts `v` to the type it needs, so calling a method meant for another kind fails with
 * ClassCastException. The notification helpers (getBoolean, getInteger, getJSONArray,
 * getLocalizedString) all read strings from a Bundle through getParams. The callback overrides
 * forward to a wrapped renderer, uploader, key manager or latch, and `onError` branches on
 * `_kind`.
 */
package app.notify

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import access.ProviderBridge
import analytics.DispatchTarget
import analytics.Measurement
import analytics.Monitor
import analytics.ResponseCallback
import analytics.Uploader
import android.app.Service
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View
import audio.AudioRenderer
import audio.EventTask
import callbacks.StateCallback
import com.google.android.gms.tasks.Task
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import androidx.media3.common.C
import core.EventLoggerImpl
import core.ParamsBuilder
import core.TaskHelper
import crypto.KeyManager
import crypto.KeyProvider
import androidx.media3.decoder.CryptoConfig
import androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher
import androidx.media3.exoplayer.drm.DrmSession
import encoders.EncoderConfig
import encoders.JsonEncoderContext
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import graphql.ScalarAdapter
import graphql.ValueAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import org.json.JSONArray
import org.json.JSONException
import recycler.ListCallback
import render.FirstFrameTask
import requests.QueuedCall
import sdk.DialogAction
import sdk.UriUtils
import tasks.CancelListener
import tasks.FailureListener
import tasks.SuccessListener
import tasks.TaskContinuation
import tokens.CacheFactory
import video.FrameListener
import video.VideoRenderer
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener
import java.io.IOException
import java.io.StringWriter
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Collections
import java.util.EnumSet
import java.util.MissingFormatArgumentException
import java.util.Objects
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import javax.crypto.NoSuchPaddingException

// Shared holder; what v holds and which callbacks apply depend on _kind.
class TypedHolder(@JvmField val _kind: Int, @JvmField var v: Any?)
	: ScalarAdapter
	, FailureListener
	, FrameListener
	, SuccessListener
	, CancelListener
	, ResponseCallback
	, KeyProvider
	, TaskContinuation
	, OnApplyWindowInsetsListener
	, ObjectConstructor<Any>
{
	// Kind 22: the list is later copied and combined by getTaskResult.
	constructor(list: List<*>) : this(22, list)

	// Copies the builder's values into a new HashMap before wrapping them as read-only, so later
	// changes to the builder do not show through.
	constructor(builder: ParamsBuilder) : this(27, Collections.unmodifiableMap(HashMap(builder.values)))

	// Kind 11: `v` becomes the dialog Uri built from the bundle and action, not the bundle itself.
	constructor(bundle: Bundle?, action: String) : this(11, dialogUri(bundle, action))

	constructor(loggerImpl: EventLoggerImpl) : this(3, loggerImpl)

	// Kind-only constructor: `v` starts null and is filled per kind. Kind 1 keeps null, and any
	// kind not listed gets the SharedPreferences named by PREFS_TAG in mode 0.
	constructor(kind: Int) : this(kind, null)
	{
		when( kind )
		{
			1 -> {}
			12 -> v = ConcurrentHashMap<Any, Any>()
			// A count of 1 means the first countDown from awaitDone, onComplete or onError
			// releases every waiter.
			13 -> v = CountDownLatch(1)
			// The bridge receives this holder while it is still being constructed.
			16 -> v = ProviderBridge(this)
			else -> {
				val sharedPreferences = SdkConfig.applicationContext()
					.getSharedPreferences(PREFS_TAG, 0)
				CacheFactory(3)
				v = sharedPreferences
			}
		}
	}

	// Kind 28 copies the bundle, so later edits to the caller's bundle do not change what
	// getParams reads.
	constructor(bundle: Bundle) : this(28, Bundle(bundle))

	constructor(wrappedAdapter: ValueAdapter) : this(7, wrappedAdapter)

	companion object
	{
		
		const val PREFS_TAG = "com.facebook.AccessTokenManager.SharedPreferences"

		@JvmStatic
		fun stripGcmPrefix (key: String): String {
			// 6 is the length of "gcm.n.", so "gcm.n.title" becomes "title" and keys without that
			// prefix are returned unchanged.
			return if (key.startsWith("gcm.n.")) key.substring(6) else key
		}

		@JvmStatic
		fun hasGcmFlag(extras: Bundle): Boolean {
			// Checks both "gcm.n.e" and "gcm.notification.e". Only the exact string "1" counts, so
			// "true" or a missing key gives false.
			return "1" == extras.getString("gcm.n.e") ||
					"1" == extras.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
		}

		// A null bundle becomes an empty one. An action matching a DialogAction raw value uses the
		// fixed host with path "/dialog/<action>", and any other action uses the dialog authority
		// with the Graph API version in front of the path.
		private fun dialogUri(parameters: Bundle?, action: String): Uri {
			val bundleoptions = parameters ?: Bundle()
			val dialogs = DialogAction.values().map { it.rawValue }

			return if (dialogs.contains(action)) {
				UriUtils.buildUri(String.format("%s", "fb.gg"), "/dialog/" + action, bundleoptions)
			} else {
				UriUtils.buildUri(UriUtils.dialogAuthority(), SdkConfig.graphApiVersion() + "/dialog/" + action, bundleoptions)
			}
		}

		
	}

	fun logEvent(data: Bundle?, name: String?) {
		// When the gate is off, the event is dropped without any log.
		if (AppEventsGate.isEnabled()) {
			(v as EventLoggerImpl).logEvent(data, name)
		}
	}

	// The error is always logged. It is dispatched to listeners only when the dispatcher has a
	// handler.
	fun onSinkError(e: Exception) {
		androidx.media3.common.util.Log.e("MediaCodecAudioRenderer", "Audio sink error", e)
		val dispatcher: DispatchTarget = (v as AudioRenderer).eventDispatcher
		val handler = dispatcher.handler as Handler?
		if (handler != null) {
			handler.post(EventTask(dispatcher, e, 4))
		}
	}

	fun hide(view: View) {
		if (view.parent != null) {
			view.visibility = 8
		}
		(v as StateCallback).update(0)
	}

	// Forwards to the adapter as an inserted range starting at position i and spanning y items.
	fun onStateChanged(i: Int, y: Int) {
		(v as ListCallback).adapter.notifyItemRangeInserted(i, y)
	}

	// Same as onStateChanged but reports the range as removed.
	fun onRangeChanged(i: Int, y: Int) {
		(v as ListCallback).adapter.notifyItemRangeRemoved(i, y)
	}

	// Copy of the extras keeping only analytics keys and the sender.
	fun analyticsBundle(): Bundle {
		val source = v as Bundle
		val bundle = Bundle(source)
		// Iterates the source's keys while removing from the copy, so the set being iterated is
		// never modified. For example, from {"google.c.a.c_id", "from", "gcm.n.title"} only the
		// first two are kept.
		for (key in source.keySet()) {
			if (!key.startsWith("google.c.a.") && key != "from") {
				bundle.remove(key)
			}
		}
		return bundle
	}

	fun handleResult(requestCode: Int, resultCode: Int, data: Bundle?): Boolean {
		return false
	}

	fun setListener(p0: EventDispatcher?) {}

	fun isSupported(format: String?): Boolean {
		return false
	}

	// Unwraps the Present value and lets the wrapped adapter write the inner value. readAdapted
	// does the reverse by wrapping what it reads in Optional.Present.
	fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Optional.Present<Any?>) {
		(v as ValueAdapter).writeAdapted(writer, customScalarAdapters, value.value)
	}

	val feature: Monitor?
		get() {
			// Builds the monitor for the held Service and checks it is ready before returning it.
			val monitor = Measurement.getInstance(v as Service, null, null).monitor
			Measurement.checkReady(monitor)
			return monitor
		}

	override fun readAdapted(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
		return Optional.Present((v as ValueAdapter).readAdapted(reader, customScalarAdapters))
	}

	override fun onSurfaceReady() {
		val renderer = v as VideoRenderer
		val surface = renderer.surface
		// Without a surface, nothing happens and the first-frame flag stays unchanged.
		if (surface != null)
		{
			val dispatcher = renderer.eventDispatcher
			val handler = dispatcher.e as Handler?
			if (handler != null) {
				// The timestamp is taken here, at the moment the frame is reported, not when the
				// posted task runs.
				val elapsedRealtime = SystemClock.elapsedRealtime()
				handler.post(FirstFrameTask(dispatcher, surface, elapsedRealtime))
			}
			// Set even when no handler exists, so the flag does not depend on listeners being
			// notified.
			renderer.renderedFirstFrame = true
		}
	}

	// Any value that is not an Optional.Present fails the cast here.
	override fun writeAdapted(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) = writeValue(writer, customScalarAdapters, value as Optional.Present<Any?>)

	override fun onStopped() {
		val renderer = v as VideoRenderer
		if (renderer.surface != null)
		{
			renderer.updateDroppedCounters(0, 1)
		}
	}

	fun clearListener(p0: EventDispatcher?) {}

	fun findNodeInfo(i: Int): AccessibilityNodeInfoCompat? {
		return null
	}

	// Insets are kept only when the bar fits system windows; otherwise null is stored.
	override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat
	{
		val appBarLayout = v as AppBarLayout
		val newInsets = if (appBarLayout.fitsSystemWindows) insets else null
		// Comparing first skips the redraw and relayout when the stored insets are unchanged. The
		// incoming insets are always returned as they came.
		if (!Objects.equals(appBarLayout.v, newInsets))
		{
			appBarLayout.v = newInsets
			// Drawing is enabled only when a status bar foreground exists and the top inset is
			// positive.
			appBarLayout.setWillNotDraw(!(appBarLayout.statusBarForeground != null && appBarLayout.topInset > 0))
			appBarLayout.requestLayout()
		}
		return insets
	}

	override fun getTaskResult(srcTask: Task<*>): Any? {
		// Combines a fresh copy of the held list rather than the list itself; srcTask is not used.
		val list = ArrayList<Any?>()
		list.addAll(v as List<*>)
		return TaskHelper.combine(list)
	}

	fun toJson(o: Any?): String {
		val writer = StringWriter()
		try {
			val config = v as EncoderConfig
			val context = JsonEncoderContext(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNulls)
			context.add(o)
			// The context is closed before its JSON writer is flushed into the StringWriter.
			context.close()
			context.jsonWriter.flush()
		} catch (e: IOException) {
			// Ignored; whatever was written so far is returned.
		}
		return writer.toString()
	}

	override fun onFailure(method: String?, responseCode: Int, t: IOException?, body: ByteArray?, headers: Map<*, *>?) {
		(v as Uploader).onResponse(method, responseCode, t, body, headers)
	}

	override fun awaitDone() {
		(v as CountDownLatch).countDown()
	}

	fun getDefaultValue(p0: Int): AccessibilityNodeInfoCompat? {
		return null
	}

	override fun onComplete(result: Any?)
	{
		(v as CountDownLatch).countDown()
	}

	@Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
	override fun getSecretKey(alias: String?): Any? {
		return (v as KeyManager).getKey(alias, null)
	}

	fun getBoolean(key: String): Boolean {
		val value = getParams(key)
		// "1" or any case of "true" gives true. A missing key gives null, which parseBoolean
		// treats as false.
		return "1" == value || java.lang.Boolean.parseBoolean(value)
	}

	val configuration: CryptoConfig?
		get() = null

	override fun onError(e: Exception) {
		when (_kind) {
			9 -> {
				val call = v as QueuedCall
				var next: QueuedCall? = null
				// The queue check and removal happen under the queue's lock. Only when this call
				// is at the head is it removed, attempts reset to 0 and the new head chosen.
				synchronized(call.owner.pending) {
					if (call.owner.pending.peek() === call) {
						call.owner.pending.remove()
						val owner = call.owner
						owner.attempts = 0
						next = owner.pending.peek() as QueuedCall?
					} else {
						next = null
					}
				}
				// Failing the call and starting the next one happen outside the lock. If the call
				// was not at the head, nothing is dequeued or started.
				call.completion.fail(e)
				next?.start()
			}
			else -> (v as CountDownLatch).countDown()
		}
	}

	val dataSource: DrmSession.DrmSessionException
		get() = v as DrmSession.DrmSessionException

	// Missing or empty values give null, "42" gives 42, and "4x" is logged and gives null.
	fun getInteger(key: String): Int? {
		val value = getParams(key)
		if (!TextUtils.isEmpty(value)) {
			try {
				return Integer.parseInt(value)
			} catch (e: NumberFormatException) {
				Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix(key)
						+ "(" + value + ") into an int")
				return null
			}
		}
		return null
	}

	// Like getInteger: missing, empty or malformed JSON all give null, and only malformed input is
	// logged.
	fun getJSONArray(key: String): JSONArray? {
		val value = getParams(key)
		if (!TextUtils.isEmpty(value)) {
			try {
				return JSONArray(value)
			} catch (e: JSONException) {
				Log.w("NotificationParams", "Malformed JSON for key " + stripGcmPrefix(key)
						+ ": " + value + ", falling back to default")
				return null
			}
		}
		return null
	}

	// Priority runs as follows. A non-empty direct value wins. Otherwise `key_loc_key` names a
	// string resource, formatted with `key_loc_args` when present. For example, loc_key "greeting"
	// with args ["5"] gives the resource formatted with "5". An unknown resource (id 0) or a
	// missing format argument returns null.
	fun getLocalizedString(resources: Resources, packageName: String, key: String): String? {
		// Run checks in order of descending priority
		val value = getParams(key)
		if (!TextUtils.isEmpty(value)) {
			return value
		}
		val locKey = getParams(key + "_loc_key")
		val empty = TextUtils.isEmpty(locKey)
		var locString: String? = null
		if (!empty) {
			val resId = resources.getIdentifier(locKey, "string", packageName)
			if (resId == 0) {
				Log.w("NotificationParams", stripGcmPrefix(key + "_loc_key")
						+ " resource not found: " + key + " Default value will be used.")
			} else {
				val argsArray = getJSONArray(key + "_loc_args")
				val formatArgs: Array<String>? = if (argsArray == null) {
					null
				} else {
					// optString turns each element into a string, so numbers in the JSON array
					// become text arguments.
					Array(argsArray.length()) { argsArray.optString(it) }
				}
				if (formatArgs == null) {
					locString = resources.getString(resId)
				} else {
					try {
						locString = resources.getString(resId, *formatArgs)
					} catch (e: MissingFormatArgumentException) {
						Log.w("NotificationParams", "Missing format argument for " + stripGcmPrefix(key) + ": " + Arrays.toString(formatArgs) +
								" Default value will be used.", e)
					}
				}
			}
		}
		return locString
	}

	val uuid: UUID
		get() = C.UUID_NIL

	override fun construct(): Any
	{
		// Needs a parameterized type whose first argument is a Class, such as EnumSet<Color>. A
		// raw EnumSet or a wildcard argument throws JsonIOException.
		val type = v as Type
		if (type !is ParameterizedType)
		{
			throw JsonIOException("Invalid EnumSet type: " + type.toString())
		}
		val elementType = type.actualTypeArguments[0]
		if (elementType !is Class<*>)
		{
			throw JsonIOException("Invalid EnumSet type: " + type.toString())
		}
		// The element type is only known at runtime.
		@Suppress("UNCHECKED_CAST")
		return EnumSet.noneOf(elementType as Class<Nothing>)
	}

	val version: Int
		get() = 1

	// Looks the key up, falling back to the "gcm.notification." spelling of a "gcm.n." key.
	fun getParams(key: String): String? {
		val bundle = v as Bundle
		var resolvedKey = key
		// Example: for "gcm.n.body" when only "gcm.notification.body" exists, the second is read.
		// If neither exists, the original key is read and null results.
		if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
			val opt = if (!key.startsWith("gcm.n.")) key else key.replace("gcm.n.", "gcm.notification.")
			if (bundle.containsKey(opt)) {
				resolvedKey = opt
			}
		}
		return bundle.getString(resolvedKey)
	}
}
