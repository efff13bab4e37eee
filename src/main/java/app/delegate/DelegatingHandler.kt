/*
 * Implements many unrelated callback, factory and listener interfaces in one class, choosing
 * behaviour by an integer type and an untyped target object. Constructors set both, and some build
 * the target themselves, such as a model cache, an EAN writer, audio attributes or a thread pool.
 * Two image-loading methods work as a pair: computeMemoryCacheKey builds a key from the registered
 * keyers, and getCachedResult uses such a key to look up a cached image and check it against the
 * requested size and precision. Most other methods cast target and forward to it, for navigation,
 * swipe dismissal, bottom-sheet insets, fragment results, crash reports and analytics. Each
 * casting method needs target to hold the expected type, or the cast throws.
 */
package app.delegate

import androidx.core.view.accessibility.AccessibilityViewCommand
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl
import android.content.ContentResolver
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import audio.AudioAttributesApi32
import barcode.BarcodeWriter
import binding.Binding
import bottomsheet.BottomSheetDialog
import bottomsheet.EdgeToEdgeCallback
import com.bumptech.glide.load.data.DataFetcher
import com.google.android.gms.tasks.Task
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.bottomnavigation.BottomNavigationView
import common.BitmapChecks
import common.CompletionCallback
import com.bumptech.glide.load.model.ModelCache
import common.SuccessContinuation
import compat.AudioAttributesApi29
import compat.MenuItemCallback
import concurrent.PoolThreadFactory
import crashlytics.CrashReportTask
import crashlytics.CrashlyticsController
import ean.EanWriter
import errors.UnknownStatusException
import eventlog.AnalyticsEventLogger
import fragment.FragmentHostActivity
import fragment.FragmentManager
import fragment.LaunchedFragmentInfo
import okio.Path.Companion.toPath
import image.BitmapImage
import image.EventListener
import coil3.Image
import image.ImageUri
import image.ImageUtils
import image.RealImageLoader
import inject.InstanceProvider
import java.util.ArrayList
import java.util.Arrays
import java.util.EnumMap
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import keyer.Keyer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.reflect.KClass
import listeners.ConsumerAdapter
import loader.AssetFetcherFactory
import loader.AssetUriLoader
import loader.ModelLoader
import loader.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import loader.UriFetcherFactory
import loader.UriLoader
import com.bumptech.glide.manager.RequestManagerFragment
import manager.RequestManagerTreeNode
import matrix.BitMatrix
import app.imagecache.CacheKey
import app.imagecache.CacheValue
import memory.RealMemoryCache
import memory.WeakEntry
import androidx.appcompat.view.menu.MenuBuilder
import module.DependencySet
import navgraph.GraphSearch
import androidx.navigation.ActivityNavigator
import navigation.DestinationNames
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import navigation.NavOptions
import com.google.android.material.navigation.NavigationBarView
import navui.DestinationMatcher
import app.promptgen.UserRepository
import request.ImageRequest
import request.Options
import request.RequestExtras
import request.TransformationExtras
import androidx.activity.result.ActivityResult
import result.ActivityResultCallback
import settings.AppSettings
import size.Pixels
import size.Precision
import size.Scale
import size.Size
import support.FormatNames
import com.google.android.gms.tasks.Tasks
import textview.TextViewHelper
import urlloader.CachingModelLoader
import util.Platform
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.callevel.videogen.R
import widget.ViewDelegate

/**
 * A method only works for instances whose target matches the cast it makes. Only toString,
 * createFactory and the int-only constructor branch on type.
 */
class DelegatingHandler : InstanceProvider, AccessibilityViewCommand, ModelLoaderFactory, AssetFetcherFactory,
    UriFetcherFactory, OnApplyWindowInsetsListener, AnalyticsEventLogger, MenuItemCallback,
    ActivityResultCallback, SuccessContinuation, BarcodeWriter, CompletionCallback,
    RequestManagerTreeNode, ViewDelegate, MenuBuilder.Callback {
    /**
     * Fixed at construction.
     */
    @JvmField
    val type: Int

    /**
     * Mutable and exposed as a plain field through JvmField, so code outside the class can replace
     * the target after construction.
     */
    @JvmField
    var target: Any? = null

    constructor(type: Int, target: Any?) {
        this.type = type
        this.target = target
    }

    /**
     * The extra argument is ignored, so this behaves like the two-argument constructor.
     */
    constructor(type: Int, target: Any?, extra: Any?) {
        this.type = type
        this.target = target
    }

    /**
     * resolveAsync depends on this constructor, because it casts target back to UserRepository.
     */
    constructor(userRepository: UserRepository) {
        type = 19
        target = userRepository
    }

    /**
     * Only types 6 and 17 get a target here; every other type leaves target null. The type-6 cache
     * is the one createFactory falls back to, and the type-17 writer is the one encode delegates
     * to.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            6 -> target = ModelCache<Any?, Any?>(15)
            17 -> target = EanWriter(0)
        }
    }

    /**
     * The spec argument is not read. The platform attributes always use content type 0, usage 1
     * and flags 0, and the sdkInt checks make sure each helper runs only at API 29 or 32 and
     * above.
     */
    constructor(spec: androidx.media3.common.AudioAttributes) {
        type = 24
        val attributes = AudioAttributes.Builder()
            .setContentType(0)
            .setFlags(0)
            .setUsage(1)
        val sdkInt = Platform.sdkInt
        if (sdkInt >= 29) {
            AudioAttributesApi29.setAllowedCapturePolicy(attributes)
        }
        if (sdkInt >= 32) {
            AudioAttributesApi32.setSpatializationBehavior(attributes)
        }
        target = attributes.build()
    }

    /**
     * Type 8 wraps the given view, which may be null, in a TextViewHelper.
     */
    constructor(view: TextView?) {
        type = 8
        target = TextViewHelper(view)
    }

    /**
     * Only the UUID is kept; value and bytes are discarded.
     */
    constructor(uuid: UUID?, value: Int, bytes: ByteArray?) {
        type = 15
        target = uuid
    }

    /**
     * With zero core threads and a SynchronousQueue, each task is handed straight to a thread. An
     * idle thread is reused if there is one, otherwise a new one is created with no upper bound,
     * and threads idle for 60 seconds end.
     */
    constructor(threadFactory: PoolThreadFactory) {
        type = 22
        target = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), threadFactory)
    }

    /**
     * Returns null when memory-cache reads are disabled, no memory cache exists, the bitmap config
     * fails validation, or the cached size does not fit the request. target must be a
     * RealImageLoader.
     */
    fun getCachedResult(request: ImageRequest, key: CacheKey, size: Size, scale: Scale): CacheValue? {
        if (!request.memoryCachePolicy.readEnabled) {
            return null
        }
        val memoryCache = (target as RealImageLoader).options.memoryCache.value as RealMemoryCache?
        val cache: CacheValue? = if (memoryCache != null) {
            synchronized(memoryCache.lock) {
                // The strong cache is checked first; the weak entries are scanned only when it
                // misses.
                var value: CacheValue? = memoryCache.strongMemoryCache.get(key)
                if (value == null) {
                    val weakMemoryCache = memoryCache.weakMemoryCache
                    // The weak map holds a list of weak entries per key, and the first entry whose
                    // image has not been collected is used.
                    val entries = (weakMemoryCache.entries as LinkedHashMap<Any?, Any?>)[key] as ArrayList<*>?
                    if (entries != null) {
                        val count = entries.size
                        for (i in 0 until count) {
                            val entry = entries[i] as WeakEntry
                            val entryImage = entry.image.get() as Image?
                            val candidate = if (entryImage != null) CacheValue(entryImage, entry.extras) else null
                            if (candidate != null) {
                                value = candidate
                                break
                            }
                        }
                        // Cleanup runs after every scan of a present list, whether or not an entry
                        // was found.
                        weakMemoryCache.cleanUpIfNecessary()
                    }
                }
                // An image that cannot be shared is evicted once it has been read
                if (value != null && !value.image.shareable) {
                    // Re-entering the same lock is allowed because JVM monitors are reentrant, so
                    // this nested block cannot deadlock with the outer one.
                    synchronized(memoryCache.lock) {
                        memoryCache.strongMemoryCache.remove(key)
                        (memoryCache.weakMemoryCache.entries as LinkedHashMap<Any?, Any?>).remove(key)
                    }
                }
                value
            }
        } else {
            null
        }
        if (cache == null) {
            return null
        }
        val image = cache.image
        val bitmapImage = if (image is BitmapImage) image else null
        // Only bitmap images have their config checked; every other image passes. A null config is
        // validated as ARGB_8888.
        val hasValidBitmapConfig = if (bitmapImage == null) {
            true
        } else {
            val config = bitmapImage.bitmap.config
            BitmapChecks.isConfigValid(request, config ?: Bitmap.Config.ARGB_8888)
        }
        if (!hasValidBitmapConfig) {
            return null
        }
        // This entry is present only when computeMemoryCacheKey added it for transformed requests.
        // In that case the requested size must match as a string exactly, and every later check is
        // skipped.
        val cachedSize = key.extras["coil#size"] as String?
        if (cachedSize != null) {
            if (cachedSize != size.toString()) {
                return null
            }
            return cache
        }
        // An absent or non-Boolean flag counts as not sampled.
        val isCachedSizeSampled = cache.extras["coil#is_sampled"] as? Boolean ?: false
        val precision = request.precision
        // && binds tighter than ||. So the size check runs when the image was sampled, or when the
        // request is not ORIGINAL and precision is not INEXACT.
        if (isCachedSizeSampled || size != Size.ORIGINAL && precision != Precision.INEXACT) {
            val cachedWidth = image.width
            val cachedHeight = image.height
            // Bitmaps are also capped by the maxBitmapSize request extra; other images have no
            // cap.
            val targetSize = if (image is BitmapImage) {
                ImageUtils.requestExtra(request, RequestExtras.maxBitmapSize) as Size
            } else {
                Size.ORIGINAL
            }
            // A dimension that is not a Pixels value becomes Int.MAX_VALUE, so Math.min picks the
            // other bound.
            val requestWidth = size.width.let { if (it is Pixels) it.px else Int.MAX_VALUE }
            val dstWidthPx = Math.min(requestWidth, targetSize.width.let { if (it is Pixels) it.px else Int.MAX_VALUE })
            val requestHeight = size.height.let { if (it is Pixels) it.px else Int.MAX_VALUE }
            val dstHeightPx = Math.min(requestHeight, targetSize.height.let { if (it is Pixels) it.px else Int.MAX_VALUE })
            // Example: a 200x100 cached image with a 100x100 target gives a width ratio of 0.5 and
            // a height ratio of 1.0.
            val widthPercent = dstWidthPx.toDouble() / cachedWidth
            val heightPercent = dstHeightPx.toDouble() / cachedHeight
            // If either target dimension is still unbounded, FIT is used whatever the requested
            // scale.
            val scaleMode = if (dstWidthPx != Int.MAX_VALUE && dstHeightPx != Int.MAX_VALUE) scale else Scale.FIT

            // Ordinal 0 compares against the larger ratio, ordinal 1 against the smaller one
            val sizeDiff: Int
            val scaleFactor: Double
            when (scaleMode.ordinal) {
                // Continuing the example, ordinal 0 takes the height ratio 1.0 with a difference
                // of 0, so the image is accepted. Ordinal 1 takes the width ratio 0.5 with a
                // difference of 100.
                0 -> if (widthPercent > heightPercent) {
                    sizeDiff = Math.abs(dstWidthPx - cachedWidth)
                    scaleFactor = widthPercent
                } else {
                    sizeDiff = Math.abs(dstHeightPx - cachedHeight)
                    scaleFactor = heightPercent
                }
                1 -> if (widthPercent < heightPercent) {
                    sizeDiff = Math.abs(dstWidthPx - cachedWidth)
                    scaleFactor = widthPercent
                } else {
                    sizeDiff = Math.abs(dstHeightPx - cachedHeight)
                    scaleFactor = heightPercent
                }
                else -> throw UnknownStatusException(0)
            }

            // Differences of a single pixel are treated as rounding
            if (sizeDiff > 1) {
                // Ordinal 0 accepts only an unscaled match. Ordinal 1 accepts a factor of 1.0 or
                // less, meaning the cached image is at least as large as needed. With a factor of
                // 0.5 it passes; with 2.0 it returns null. Any other ordinal throws.
                when (precision.ordinal) {
                    0 -> if (scaleFactor != 1.0) return null
                    1 -> if (!(scaleFactor <= 1.0)) return null
                    else -> throw UnknownStatusException(0)
                }
            }
        }
        return cache
    }

    suspend fun resolveAsync(email: String, password: String): Result<Any?> {
        // Needs target to be the UserRepository stored by the type-19 constructor.
        return (target as UserRepository).login(email, password)
    }

    override fun onMenuItemSelected(
        menu: MenuBuilder,
        item: MenuItem,
    ): Boolean {
        // target must be the BottomNavigationView whose menu this callback serves.
        val navigationBarView: NavigationBarView = target as BottomNavigationView
        // The reselect listener is used only when one is set and the tapped item is already
        // selected; otherwise the tap falls through to normal navigation.
        if (navigationBarView.reselectedListener != null && item.itemId == navigationBarView.selectedItemId) {
            // Reselecting the current item goes to the reselect listener without navigating
            (navigationBarView.reselectedListener as NavigationBarView.OnItemReselectedListener).onNavigationItemReselected(item)
            return true
        }
        val listener = navigationBarView.selectedListener
        if (listener != null) {
            // The selection listener must be a ConsumerAdapter that holds a NavHostController.
            val navController: NavController = (listener as ConsumerAdapter).navController as NavHostController
            // The !! operators throw if there is no current destination or it has no parent graph.
            val parent = navController.currentDestination!!.parent!!
            val enterAnim: Int
            val exitAnim: Int
            val popEnterAnim: Int
            val popExitAnim: Int
            // Activity destinations take the anim resources, and all other destinations take the
            // animator resources.
            if (parent.findNode(item.itemId) is ActivityNavigator.Destination) {
                enterAnim = R.anim.nav_default_enter_anim
                exitAnim = R.anim.nav_default_exit_anim
                popEnterAnim = R.anim.nav_default_pop_enter_anim
                popExitAnim = R.anim.nav_default_pop_exit_anim
            } else {
                enterAnim = R.animator.nav_default_enter_anim
                exitAnim = R.animator.nav_default_exit_anim
                popEnterAnim = R.animator.nav_default_pop_enter_anim
                popExitAnim = R.animator.nav_default_pop_exit_anim
            }
            val popUpToId: Int
            val popUpToSaveState: Boolean
            // When both bits of 0x30000 in the item order are clear, navigation pops up to the
            // graph's start destination and saves state. Otherwise popUpTo is -1 and no state is
            // saved.
            if ((item.order and 0x30000) == 0) {
                popUpToId = GraphSearch.findStartDestination(navController.graph).id
                popUpToSaveState = true
            } else {
                popUpToSaveState = false
                popUpToId = -1
            }
            val options = NavOptions(
                true, true, popUpToId, false, popUpToSaveState,
                enterAnim, exitAnim, popEnterAnim, popExitAnim,
            )
            try {
                // navigate throws IllegalArgumentException when the item id cannot be reached from
                // the current destination. That case is logged below and the method still returns
                // true.
                navController.navigate(item.itemId, null, options)
                val destination = navController.currentDestination
                // After a successful navigate, the method returns false only when the new
                // destination matches the item id, and true otherwise.
                if (destination != null && DestinationMatcher.matchDestination(item.itemId, destination)) {
                    return false
                }
            } catch (e: IllegalArgumentException) {
                val itemId = item.itemId
                Log.i(
                    "NavigationUI",
                    "Ignoring onNavDestinationSelected for MenuItem " +
                        "${DestinationNames.displayName(navController.context, itemId)}" +
                        " as it cannot be found from the current destination ${navController.currentDestination}",
                    e,
                )
            }
            return true
        }
        // Without a selection listener the item is reported as not handled.
        return false
    }

    fun computeMemoryCacheKey(
        request: ImageRequest,
        data: Any?,
        options: Options,
        eventListener: EventListener?,
    ): CacheKey? {
        // Keyers are tried in registration order. The first one whose registered class matches
        // data and that yields a non-null key wins.
        val keyers = (target as RealImageLoader).components.keyers
        val count = keyers.size
        var index = 0
        var memoryKey: String? = null
        while (index < count) {
            val pair = keyers[index] as Pair<*, *>
            val keyer = pair.first as Keyer
            if ((pair.second as KClass<*>).isInstance(data)) {
                memoryKey = when (keyer.kind) {
                    // Only android.resource URIs get a key here. Appending uiMode masked with
                    // 0x30, the night-mode bits, gives light and dark themes separate keys, for
                    // example "uri:32" in night mode.
                    0 -> {
                        val uri = data as ImageUri
                        if (uri.scheme == "android.resource") {
                            val configuration = options.context.resources.configuration
                            "$uri:${configuration.uiMode and 0x30}"
                        } else {
                            null
                        }
                    }
                    1 -> {
                        val uri = data as ImageUri
                        val scheme = uri.scheme
                        // Kind 1 needs a file or scheme-less URI with a path. Because && binds
                        // tighter than ||, it returns null for android_asset file URIs, or
                        // whenever the addLastModifiedToFileCacheKey extra is false.
                        if (scheme != null && scheme != "file" || uri.path == null) {
                            null
                        } else if (uri.scheme == "file" &&
                            ImageUtils.pathSegments(uri).firstOrNull() == "android_asset" ||
                            !(ImageUtils.optionsExtra(options, RequestExtras.addLastModifiedToFileCacheKey) as Boolean)
                        ) {
                            null
                        } else {
                            val filePath = ImageUtils.filePath(uri)
                            if (filePath != null) {
                                // The file's last-modified time is added to the key, so editing
                                // the file produces a new cache key.
                                val metadata = options.fileSystem.metadata(filePath.toPath(false))
                                "$uri-${metadata.lastModifiedAtMillis as Long?}"
                            } else {
                                null
                            }
                        }
                    }
                    else -> (data as ImageUri).data
                }
                if (memoryKey != null) {
                    break
                }
            }
            index++
        }
        if (memoryKey == null) {
            return null
        }
        // toMutableMap copies, so adding the size below leaves the request's own extras unchanged.
        val extras = request.memoryCacheKeyExtras.toMutableMap()
        if ((ImageUtils.requestExtra(request, TransformationExtras.transformations) as List<*>).isNotEmpty()) {
            // When transformations are present, the size is stored in the key, and getCachedResult
            // then requires an exact size match.
            extras["coil#size"] = options.size.toString()
        }
        return CacheKey(memoryKey, extras)
    }

    /**
     * Needs target to be a SwipeDismissBehavior, and acts only when that behavior allows
     * dismissing the child.
     */
    override fun perform(child: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val behavior = target as SwipeDismissBehavior<*>
        if (behavior.canSwipeDismissView(child)) {
            // Layout direction 1 is right-to-left.
            val isRtl = child.layoutDirection == 1
            val direction = behavior.swipeDirection
            // The child is moved one full width off-screen. Direction 0 in RTL or direction 1 in
            // LTR moves it left; every other combination moves it right.
            child.offsetLeftAndRight(
                if (direction == 0 && isRtl || direction == 1 && !isRtl) -child.width else child.width,
            )
            child.alpha = 0f
            // Dismissal is still reported as performed when no listener is set.
            behavior.listener?.onDismiss(child)
            return true
        }
        return false
    }

    override fun createContentFetcher(uri: Uri?): DataFetcher<*> {
        // target must be a ContentResolver.
        return com.bumptech.glide.load.data.StreamLocalUriFetcher(target as ContentResolver, uri)
    }

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        // The previous callback is removed first, so the dialog's behavior never holds more than
        // one edge-to-edge callback from this method. The insets are returned unchanged rather
        // than consumed.
        val dialog = target as BottomSheetDialog
        val previous = dialog.edgeToEdgeCallback
        if (previous != null) {
            dialog.behavior.removeBottomSheetCallback(previous)
        }
        val callback = EdgeToEdgeCallback(dialog.bottomSheet, insets)
        dialog.edgeToEdgeCallback = callback
        callback.setWindow(dialog.window)
        dialog.behavior.addBottomSheetCallback(callback)
        return insets
    }

    fun dispatchBackPressed() {
        (target as FragmentHostActivity).fragments.noteStateNotSaved()
    }

    override fun onIntentSenderResult(result: Any?) {
        val activityResult = result as ActivityResult
        val fragmentManager = target as FragmentManager
        // Results are matched to launches in FIFO order, by taking the oldest launch record.
        val postId = fragmentManager.launchedFragments.pollFirst() as LaunchedFragmentInfo?
        if (postId == null) {
            // An empty queue means the result is dropped with a warning.
            Log.w("FragmentManager", "No IntentSenders were started for $this")
        } else {
            val targetWho = postId.who
            val f = fragmentManager.fragmentStore.findFragmentByWho(targetWho)
            if (f == null) {
                Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment $targetWho")
            } else {
                // The request code comes from the stored launch record, and the result code and
                // data come from the delivered result.
                f.onActivityResult(postId.requestCode, activityResult.resultCode, activityResult.data)
            }
        }
    }

    override fun createConfig(): Any {
        // target must be a DependencySet. Its four bindings, two factories and extra dependency
        // are passed on in a fixed argument order.
        val spec = target as DependencySet
        val first = spec.firstDependency as Binding
        val firstFactory = spec.firstFactory as InstanceFactory
        val secondFactory = spec.secondFactory as InstanceFactory
        val second = spec.secondDependency as Binding
        val third = spec.thirdDependency as Binding
        val fourth = spec.fourthDependency as Binding
        val extra = spec.extraDependency as com.google.gson.internal.e_2
        return PreferencesDataStore(first, second, third, fourth, firstFactory, secondFactory, extra)
    }

    override fun onStop() {
        (target as Continuation<Any?>).resume(null)
    }

    /**
     * Menu mode changes are ignored.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {
    }

    override fun encode(contents: String?, format: Int, encoding: EnumMap<*, *>): BitMatrix {
        // Only format 15 is accepted. Any other format throws, with the format's display name in
        // the message.
        if (format != 15) {
            throw IllegalArgumentException("Can only encode UPC-A, but got ${FormatNames.nameOf(format)}")
        }
        // Prefixing "0" turns a 12-digit UPC-A code into a 13-digit EAN code; for example,
        // "012345678905" becomes "0012345678905".
        return (target as EanWriter).encode("0${contents.toString()}", 8, encoding)
    }

    override fun createAssetFetcher(
        assetManager: AssetManager?,
        str: String?,
    ): DataFetcher<*> {
        // This does not use target; it builds the fetcher straight from its arguments.
        return com.bumptech.glide.load.data.StreamAssetPathFetcher(assetManager, str)
    }

    override fun submitCrashReport(settings: Any?): Task<*> {
        val task: Task<*>
        // Without settings, an already completed task with a null result is returned, and nothing
        // is sent.
        if ((settings as AppSettings?) == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            task = Tasks.forResult(null)
        } else {
            val crashHandler = target as CrashReportTask
            val logTask = CrashlyticsController.logAnalyticsAppExceptionEvents(crashHandler.controller)
            val controller = crashHandler.controller
            val crashTask = controller.reportingCoordinator.sendReports(null, controller.backgroundWorker.executor)
            // whenAll completes once both the analytics logging task and the report-sending task
            // have finished.
            task = Tasks.whenAll(Arrays.asList<Task<*>>(logTask, crashTask))
        }
        return task
    }

    override fun logAnalyticsEvent(params: Bundle) {
        ((target as AnalyticsConnector) as AnalyticsConnectorImpl).logEvent("clx", "_ae", params)
    }

    override fun toString(): String {
        return when (type) {
            // Only type 20 adds the fragment held in target to the default text.
            20 -> "${super.toString()}{fragment=${target as RequestManagerFragment?}}"
            else -> super.toString()
        }
    }

    override fun createFactory(multiFactory: MultiModelLoaderFactory?): ModelLoader {
        // Types 3 and 4 pass this instance as their fetcher factory. Every other type needs target
        // to be a ModelCache, which the type-6 constructor creates; otherwise the cast throws.
        return when (type) {
            3 -> AssetUriLoader(0, target as AssetManager, this)
            4 -> UriLoader(this)
            else -> CachingModelLoader(target as ModelCache<Any?, Any?>)
        }
    }
}
