/*
 * Packs many unrelated roles into one class: the kind set at construction picks a role, and target
 * holds the object that role works on. Each method casts target to the type it needs, so calling a
 * method on an instance built for another role throws. Constructors either store a given value,
 * build one (a consent EnumMap, a pool, a shortcut data holder, an activity result launcher, a
 * content builder), or leave target null. Related methods share one target type: the session
 * methods a SessionHolder, the consent methods an EnumMap, the diff methods a DiffResult, and the
 * cache methods a NetworkCacheHolder.
 */
package app.network.http

import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import android.app.ActivityManager
import android.content.ClipData
import android.content.Context
import android.content.pm.ShortcutInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.view.ContentInfo
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import appevents.PaywallEvents
import cache.NetworkCacheHolder
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.airbnb.lottie.network.FileExtension
import com.google.firebase.messaging.q_2
import com.revenuecat.purchases.Offering
import contentcompat.ContentBuilderCompat
import core.CollectionUtils
import core.ShortcutData
import app.belvera.BelveRa
import crypto.CipherProvider
import crypto.ProviderLookup
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Security
import java.util.ArrayList
import java.util.Arrays
import java.util.EnumMap
import java.util.Objects
import listeners.OfferingListener
import androidx.core.content.LocusIdCompat
import locus.LocusIdHelper
import measurement.AppIdHolder
import measurement.ConsentStatus
import measurement.ConsentType
import measurement.EventHolder
import measurement.EventLogger
import measurement.EventTask
import measurement.SessionHolder
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import model.ContentModel
import model.PlaybackInfoCompat
import model.SourceModel
import app.paywall.PaywallArgs
import paywall.PaywallContract
import app.paywall.ResultListener
import app.paywall.FragmentResult
import people.Person
import androidx.core.util.Pools
import androidx.core.util.Preconditions
import recycler.BoundsCallback
import androidx.recyclerview.widget.DiffUtil
import recycler.DiffResult
import recycler.ListDiffer
import androidx.media3.exoplayer.RendererCapabilities
import runtime.RuntimeSupport
import app.network.http.SplashScreenCompat
import shortcuts.ShortcutApi30
import tasks.CipherSource
import util.VersionCompat
import viewcompat.ContentBuilder
import androidx.core.view.ContentInfoCompat
import androidx.core.view.OnApplyWindowInsetsListener
import view.tree.ViewCompatTags
import androidx.core.view.WindowInsetsCompat

// kind selects which role this instance plays; target holds the object of that role
class BackHandler : OnApplyWindowInsetsListener, OfferingListener, BoundsCallback, InstallReferrerStateListener,
    ContentBuilder, EventLogger, ProviderLookup, AccessibilityViewCommand {

    /**
     * Each constructor sets this, except the (kind, Boolean) one, which leaves it null. It is a
     * var so that constructors can assign it after delegating.
     */
    var target: Any? = null

    /**
     * Fixed role code. Of all the members, only toString branches on it, and only for 21.
     */
    val kind: Int

    /**
     * Stores value as given. obtainCollectionInfo uses this with 26, and the clip constructor uses
     * it with 20.
     */
    constructor(kind: Int, value: Any?) {
        this.kind = kind
        target = value
    }

    /**
     * The Boolean only picks this overload, and its value is never read.
     */
    constructor(kind: Int, id: Boolean) {
        // This constructor leaves target null. The other constructors fill it after delegating
        // here.
        this.kind = kind
    }

    /**
     * The paywall contract is registered here, and the result is stored as target.
     * registerForActivityResult must be called before the caller is started, so this object has to
     * be built early. emitOfferingSelected later launches the stored launcher.
     */
    constructor(resultCaller: ActivityResultCaller, resultHandler: ResultListener<FragmentResult>) : this(19, false) {
        target = resultCaller.registerForActivityResult(PaywallContract(0), resultHandler)
    }

    /**
     * Copies the given map into a new EnumMap, so later setConsent calls never write into the
     * caller's map.
     */
    constructor(map: EnumMap<ConsentType, ConsentStatus>) {
        this.kind = 21
        val copy = EnumMap<ConsentType, ConsentStatus>(ConsentType::class.java)
        target = copy
        copy.putAll(map)
    }

    /**
     * Keeps the client so onInstallReferrerSetupFinished can read the referrer and end the
     * connection.
     */
    constructor(client: InstallReferrerClient, deferred: CipherSource) : this(17, false) {
        target = client
    }

    /**
     * Kind 21 gets an empty consent map, and every other kind gets a SimplePool with capacity 11.
     * For example, BackHandler(21) followed by setConsent calls builds the state that toString
     * encodes.
     */
    constructor(kind: Int) : this(kind, false) {
        target = when (kind) {
            21 -> EnumMap<ConsentType, ConsentStatus>(ConsentType::class.java)
            else -> Pools.SimplePool<Any>(11)
        }
    }

    /**
     * Copies a platform ShortcutInfo into a ShortcutData holder, with the context as payload. The
     * intents go into a new array, so the holder and the shortcut never share one array.
     */
    constructor(type: Context, info: ShortcutInfo) : this(7, false) {
        val holder = ShortcutData()
        target = holder
        holder.payload = type
        holder.id = info.id
        info.`package`
        info.intents.also { intents -> holder.intents = Arrays.copyOf(intents, intents.size) }
        holder.activity = info.activity
        holder.shortLabel = info.shortLabel
        holder.longLabel = info.longLabel
        holder.disabledMessage = info.disabledMessage
        info.disabledReason
        holder.categories = info.categories

        val people: Array<Person?>?
        val extras = info.extras
        // People are stored in the extras as a count plus one persistable bundle per person, keyed
        // from 1. For example, a count of 2 reads extraPerson_1 and extraPerson_2 into slots 0 and
        // 1.
        if (extras?.containsKey("extraPersonCount") == true) {
            val extraPersonCount = extras.getInt("extraPersonCount")
            val personArray = arrayOfNulls<Person>(extraPersonCount)
            for (i in 0..<extraPersonCount) {
                // If the count promises a bundle that is missing, this throws a
                // NullPointerException.
                val personBundle = extras.getPersistableBundle("extraPerson_${i + 1}")!!
                val person = Person()
                person.name = personBundle.getString("name")
                person.uri = personBundle.getString("uri")
                person.key = personBundle.getString("key")
                person.isBot = personBundle.getBoolean("isBot")
                person.isImportant = personBundle.getBoolean("isImportant")
                personArray[i] = person
            }
            people = personArray
        } else {
            // When there is no count key, persons becomes null, not an empty array.
            people = null
        }
        holder.persons = people
        info.userHandle
        info.lastChangedTimestamp
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 30) {
            ShortcutApi30.read(info)
        }
        info.isDynamic
        info.isPinned
        info.isDeclaredInManifest
        info.isImmutable
        info.isEnabled
        info.hasKeyFieldsOnly()
        // On API 29 and later the locus id comes from the platform field; before that it comes
        // from the extraLocusId extra. In both cases it stays null when absent.
        var locus: LocusIdCompat? = null
        if (sdkInt >= 29) {
            if (info.locusId != null) {
                val locusId = info.locusId
                Preconditions.checkNotNull(locusId, "locusId cannot be null")
                val id = LocusIdHelper.getId(locusId)
                // An empty id read from the platform locus throws, where a missing locus would
                // just leave null.
                if (TextUtils.isEmpty(id)) {
                    throw IllegalArgumentException("id cannot be empty")
                }
                locus = LocusIdCompat(id)
            }
        } else {
            val extras3 = info.extras
            if (extras3 != null) {
                val string = extras3.getString("extraLocusId")
                if (string != null) {
                    locus = LocusIdCompat(string)
                }
            }
        }
        holder.locusId = locus
        holder.rank = info.rank
        holder.extras = info.extras
    }

    /**
     * Under kind 20, build2, setExtras, setLinkUri and setFlags all cast target to
     * ContentInfo.Builder, so they need this constructor.
     */
    constructor(clip: ClipData?, position: Int) :
        this(20, ContentBuilderCompat.newBuilder(clip, position))

    /**
     * Builds the platform ContentInfo and wraps it as the compat type.
     */
    override fun build2(): ContentInfoCompat =
        ContentInfoCompat.toContentInfoCompat((target as ContentInfo.Builder).build())

    override fun setExtras(bundle: Bundle?) {
        ContentBuilderCompat.setExtras(target as ContentInfo.Builder, bundle)
    }

    override fun setLinkUri(uri: Uri?) {
        ContentBuilderCompat.setLinkUri(target as ContentInfo.Builder, uri)
    }

    /**
     * The next index comes from the view passed in, but the page is set on the pager reached
     * through target, and only when user input is enabled there. It returns true even when no page
     * change happens.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val next = (view as ViewPager2).currentItem + 1
        val viewPager2 = (target as q_2).s as ViewPager2
        if (viewPager2.isUserInputEnabled) {
            viewPager2.setCurrentItem(next)
        }
        return true
    }

    override fun setFlags(flags: Int) {
        ContentBuilderCompat.setFlags(target as ContentInfo.Builder, flags)
    }

    /**
     * Work happens only when the insets differ from those stored on the layout, so repeated
     * identical insets cost nothing. Drawing stays enabled while there is a top inset or a
     * background; for example, a top inset of 24 keeps drawing on even without a background.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val layout = target as CoordinatorLayout
        if (!Objects.equals(layout.C, insets)) {
            layout.C = insets
            val hasTopInset = insets.systemWindowInsetTop > 0
            layout.D_3 = hasTopInset
            layout.setWillNotDraw(!hasTopInset && layout.background == null)
            if (!insets.isConsumed()) {
                val childCount = layout.childCount
                for (i in 0..<childCount) {
                    val childAt = layout.getChildAt(i)
                    ViewCompatTags.tags
                    if (childAt.fitsSystemWindows && (childAt.layoutParams as CoordinatorLayout.LayoutParams).behavior != null && insets.isConsumed()) {
                        break
                    }
                }
            }
            layout.requestLayout()
        }
        // The insets are returned unchanged, and nothing here consumes them.
        return insets
    }

    override fun getItemCount(): Int {
        val adapter = target as RecyclerView.LayoutManager
        return adapter.width - adapter.paddingRight
    }

    /**
     * Positions index directly into the DiffResult's old and new lists, so an out-of-range
     * position throws from the list. Non-null pairs are passed to the item callback configured on
     * the differ.
     */
    fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val diff = target as DiffResult
        val oldItem = (diff.oldList as List<*>)[oldItemPosition]
        val newItem = (diff.newList as List<*>)[newItemPosition]
        // Both null counts as the same item. Exactly one null counts as different items.
        if (oldItem != null && newItem != null) {
            return ((diff.differ as ListDiffer).config.itemCallback as DiffUtil.ItemCallback<Any>).areItemsTheSame(oldItem, newItem)
        }
        if (oldItem != null || newItem != null) {
            return false
        }
        return true
    }

    /**
     * Uses the same lookup as areItemsTheSame but asks the callback about contents. Two nulls
     * count as equal.
     */
    fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val diff = target as DiffResult
        val oldItem = (diff.oldList as List<*>)[oldItemPosition]
        val newItem = (diff.newList as List<*>)[newItemPosition]
        // As in areItemsTheSame, a single null gives false.
        return if (oldItem == null || newItem == null) {
            oldItem == null && newItem == null
        } else {
            ((diff.differ as ListDiffer).config.itemCallback as DiffUtil.ItemCallback<Any>).areContentsTheSame(oldItem, newItem)
        }
    }

    fun buildLogRecord(): PlaybackInfoCompat {
        val attributes = (target as SourceModel).attributes()
        val resource = ContentModel()
        val record = PlaybackInfoCompat()
        CollectionUtils.checkCondition(attributes.isEmpty())
        record.attributes = attributes
        record.resource = resource
        return record
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // Any throwable in the body is reported to BelveRa, never thrown to the referrer
        // client.
        if (BelveRa.isShielded(this)) return
        val referrerClient = target as InstallReferrerClient
        try {
            // For code 0, the referrer is saved only if it contains one of the two substrings
            // checked, and then the updated flag is written. Code 2 only writes the flag, and
            // other codes write nothing. A RemoteException during the read ends the connection and
            // returns before any flag is written.
            if (responseCode == 0) {
                val details: ReferrerDetails = try {
                    referrerClient.installReferrer
                } catch (_: RemoteException) {
                    referrerClient.endConnection()
                    return
                }
                val installReferrer = details.installReferrer
                if (installReferrer != null &&
                    (installReferrer.contains("fb") || installReferrer.contains("facebook"))) {
                    PaywallEvents.tag
                    val context = SplashScreenCompat.applicationContext()
                    context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                        .edit()
                        .putString("install_referrer", installReferrer)
                        .apply()
                }
                val updatedContext = SplashScreenCompat.applicationContext()
                updatedContext.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                    .edit()
                    .putBoolean("is_referrer_updated", true)
                    .apply()
            } else if (responseCode == 2) {
                val unavailableContext = SplashScreenCompat.applicationContext()
                unavailableContext.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                    .edit()
                    .putBoolean("is_referrer_updated", true)
                    .apply()
            }
            // The connection is ended after every handled code. A failure here is swallowed, so it
            // never reaches the outer report.
            try {
                referrerClient.endConnection()
            } catch (_: Exception) {
            }
        } catch (throwable: Throwable) {
            BelveRa.report(throwable, this)
        }
    }

    override fun onInstallReferrerServiceDisconnected() {}

    fun assertItemsMatch(oldItemPosition: Int, newItemPosition: Int) {
        val diff = target as DiffResult
        val oldItem = (diff.oldList as List<*>)[oldItemPosition]
        val newItem = (diff.newList as List<*>)[newItemPosition]
        // Either item being null throws AssertionError, so both lists must hold non-null items at
        // these positions.
        if (oldItem == null || newItem == null) {
            throw AssertionError()
        }
        (diff.differ as ListDiffer).config.itemCallback
    }

    /**
     * Launches the paywall with the offering's identifier and the label. Target must be the
     * launcher stored by the kind 19 constructor.
     */
    fun emitOfferingSelected(offering: Offering, label: String?) {
        val request = PaywallArgs(offering.identifier, label)
        (target as ActivityResultLauncher<PaywallArgs>).launch(request)
    }

    override fun getChildView(index: Int): View? =
        (target as RecyclerView.LayoutManager).getChildAt(index)

    override fun getChildCount(): Int =
        (target as RecyclerView.LayoutManager).paddingLeft

    /**
     * For kind 21, the result is "1" followed by one status code per ConsentType in enum order,
     * with UNSET used for types not in the map.
     */
    override fun toString(): String {
        when (kind) {
            21 -> {
                val sb = StringBuilder("1")
                ConsentType.values().forEach { type ->
                    val status = (target as EnumMap<ConsentType, ConsentStatus>)[type]
                        ?: ConsentStatus.UNSET
                    sb.append(status.code)
                }
                return sb.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Gives the right edge including the right decoration and margin; for example, right 300,
     * decoration 8 and margin 4 give 312.
     */
    override fun getViewRight(view: View): Int {
        val currentRight = (view.layoutParams as RecyclerView.LayoutParams).rightMargin
        return view.right + (target as RecyclerView.LayoutManager).getRightDecorationWidth(view) + currentRight
    }

    /**
     * Mirrors getViewRight by subtracting; for example, left 100, decoration 8 and margin 4 give
     * 88.
     */
    override fun getViewLeft(view: View): Int {
        val currentLeft = (view.layoutParams as RecyclerView.LayoutParams).leftMargin
        return view.left - (target as RecyclerView.LayoutManager).getLeftDecorationWidth(view) - currentLeft
    }

    /**
     * A present child goes through the recycler view's r call and has its animation cleared before
     * removal. A null child skips that step, but removeViewAt still runs.
     */
    fun removeChildAt(index: Int) {
        val recyclerView = target as RecyclerView
        recyclerView.getChildAt(index)?.let { child ->
            recyclerView.r(child)
            child.clearAnimation()
        }
        recyclerView.removeViewAt(index)
    }

    /**
     * A plain file with the directory's name is deleted first, so mkdirs can create the directory
     * in its place.
     */
    fun getNetworkCacheDir(): File {
        val cacheHolder = target as NetworkCacheHolder
        val cacheDir = File((cacheHolder.context as Context).cacheDir, "lottie_network_cache")
        if (cacheDir.isFile) cacheDir.delete()
        if (!cacheDir.exists()) cacheDir.mkdirs()
        return cacheDir
    }

    /**
     * Streams the input into a temporary name (.temp plus the extension) in the cache directory,
     * 1024 bytes at a time, and returns that file. Both streams are closed in finally blocks, the
     * output before the input, even when a read or write throws.
     */
    @Throws(IOException::class)
    fun writeCacheFile(url: String, input: InputStream, fileExtension: FileExtension): File {
        val tempFileName = cacheFileName(url, fileExtension, true)
        val temporaryFile = File(getNetworkCacheDir(), tempFileName)
        return try {
            val output = FileOutputStream(temporaryFile)
            try {
                val buffer = ByteArray(1024)
                var bytesRead: Int
                while (input.read(buffer).also { bytesRead = it } != -1) {
                    output.write(buffer, 0, bytesRead)
                }
                output.flush()
                temporaryFile
            } finally {
                output.close()
            }
        } finally {
            input.close()
        }
    }

    /**
     * Must run on the worker thread. If the stored session has expired at the current time, the
     * expired flag is set. When the process importance is 100, the case logged as foreground, a
     * new session starts at once; otherwise the flag waits for checkSessionTimeout.
     */
    fun checkForegroundSession() {
        val sessionHolder = target as SessionHolder
        sessionHolder.checkOnWorkerThread()
        val prefs = sessionHolder.prefs()
        if (prefs.isSessionExpired(System.currentTimeMillis())) {
            sessionHolder.prefs().sessionExpired.set(true)
            val processInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(processInfo)
            if (processInfo.importance == 100) {
                sessionHolder.log().debug.log("Detected application was in foreground")
                logSessionStart(System.currentTimeMillis())
            }
        }
    }

    /**
     * The expiry check runs before timeMillis is stored as the last active time, so it compares
     * against the previous activity. An expiry also resets the session controller. Any expired
     * flag still set, whether from here or from checkForegroundSession, starts a session.
     */
    fun checkSessionTimeout(timeMillis: Long, flag: Boolean) {
        val sessionHolder = target as SessionHolder
        sessionHolder.checkOnWorkerThread()
        sessionHolder.ensureInitialized()
        if (sessionHolder.prefs().isSessionExpired(timeMillis)) {
            sessionHolder.prefs().sessionExpired.set(true)
            (sessionHolder.owner as AppIdHolder).sessionController().reset()
        }
        sessionHolder.prefs().lastActiveTime.set(timeMillis)
        if (sessionHolder.prefs().sessionExpired.get()) {
            logSessionStart(timeMillis)
        }
    }

    /**
     * Returns early when the owner is disabled, which leaves the expired flag set. Otherwise the
     * start time becomes the last active time, and the session id is the start time in whole
     * seconds; for example, 5432100 ms gives 5432.
     */
    fun logSessionStart(mStartTimeMillis: Long) {
        val sessionHolder = target as SessionHolder
        sessionHolder.checkOnWorkerThread()
        val appIdHolder = sessionHolder.owner as AppIdHolder
        if (!appIdHolder.isEnabled()) {
            return
        }
        sessionHolder.prefs().lastActiveTime.set(mStartTimeMillis)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val log = sessionHolder.log()
        log.debug.logWithValue(elapsedRealtime, "Session started, time")
        val sessionId = mStartTimeMillis / 1000L

        // The id is set as a user property, stored, and sent with the start event, and the expired
        // flag is cleared in between, so a later timeout check does not start the session again.
        sessionHolder.events().setUserProperty(mStartTimeMillis, sessionId, "auto", "_sid")
        sessionHolder.prefs().sessionId.set(sessionId)
        sessionHolder.prefs().sessionExpired.set(false)
        val bundle = Bundle()
        bundle.putLong("_sid", sessionId)
        sessionHolder.events().logEvent(mStartTimeMillis, bundle, "auto", "_s")

        // A second event carries the stored referrer, but only when it is non-empty.
        val referrer = sessionHolder.prefs().referrer.get()
        if (!TextUtils.isEmpty(referrer)) {
            val referrerBundle = Bundle()
            referrerBundle.putString("_ffr", referrer)
            sessionHolder.events().logEvent(mStartTimeMillis, referrerBundle, "auto", "_ssr")
        }
    }

    /**
     * Maps a numeric code to a status, with unlisted codes becoming UNSET. For example, 30 gives
     * INITIALIZATION and 5 gives UNSET. The mapped status overwrites any earlier one for that
     * type.
     */
    fun setConsentFromCode(type: ConsentType, code: Int) {
        val status = when (code) {
            -30 -> ConsentStatus.TCF
            -20 -> ConsentStatus.API
            -10 -> ConsentStatus.MANIFEST
            0 -> ConsentStatus.API
            30 -> ConsentStatus.INITIALIZATION
            else -> ConsentStatus.UNSET
        }
        (target as EnumMap<ConsentType, ConsentStatus>)[type] = status
    }

    /**
     * Overwrites any earlier status for the type, and toString then reflects it.
     */
    fun setConsent(consentType: ConsentType, status: ConsentStatus) {
        (target as EnumMap<ConsentType, ConsentStatus>)[consentType] = status
    }

    /**
     * Returns false whenever an app id is present. Otherwise the result is whether the log accepts
     * level 3.
     */
    fun shouldResetAppId(): Boolean {
        val appIdHolder = target as AppIdHolder
        if (!TextUtils.isEmpty(appIdHolder.appId)) return false
        val log = appIdHolder.log
        AppIdHolder.checkInitialized(log)
        return log.isLoggable(3)
    }

    /**
     * Events without an app id are dropped, with a warning only when an AppIdHolder is available.
     * All other events are posted as an EventTask holding this instance, so the work runs on the
     * holder's scheduler instead of the caller's thread.
     */
    override fun logEvent(appId: String?, eventName: String?, eventParams: Bundle?) {
        if (TextUtils.isEmpty(appId)) {
            val holder = (target as EventHolder).appIdHolder
            if (holder != null) {
                val log = holder.log
                AppIdHolder.checkInitialized(log)
                log.warning.logWithValue(eventName, "AppId not known when logging event")
                return
            }
            return
        }
        (target as EventHolder).scheduler().post(EventTask(this, appId, eventName, eventParams))
    }

    /**
     * Non-image formats get 0. Images get 4 when the type is supported on this API level and 1
     * otherwise. AVIF needs API 34, HEIC and HEIF need API 26, and JPEG, WebP, BMP and PNG always
     * get 4. For example, AVIF on API 33 falls through to 1.
     */
    fun getImageFormatFlags(format: Format): Int {
        val sampleMimeType = format.sampleMimeType
        if (sampleMimeType != null && MimeTypes.isImage(sampleMimeType)) {
            val sdkInt = VersionCompat.sdkInt
            when (sampleMimeType) {
                "image/avif" -> {
                    if (sdkInt >= 34) {
                        return RendererCapabilities.create(4, 0, 0, 0)
                    }
                }
                "image/heic", "image/heif" -> {
                    if (sdkInt >= 26) {
                        return RendererCapabilities.create(4, 0, 0, 0)
                    }
                }
                "image/jpeg", "image/webp", "image/bmp", "image/png" -> {
                    return RendererCapabilities.create(4, 0, 0, 0)
                }
            }
            return RendererCapabilities.create(1, 0, 0, 0)
        }
        return RendererCapabilities.create(0, 0, 0, 0)
    }

    /**
     * Tries the three named providers in the listed order, skipping any that are not installed,
     * and returns the first instance obtained. If none succeeds, it throws with the first failure
     * as the cause; with no provider installed, that cause is null.
     */
    @Throws(GeneralSecurityException::class)
    override fun getSecureInstance(algorithm: String): Any? {
        val providerNames = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")
        val providers = ArrayList<java.security.Provider>()
        for (i in 0..2) {
            val provider = Security.getProvider(providerNames[i])
            if (provider != null) providers.add(provider)
        }
        var firstException: Exception? = null
        for (provider in providers) {
            try {
                return (target as CipherProvider).getInstance(algorithm, provider)
            } catch (e: Exception) {
                if (firstException == null) firstException = e
            }
        }
        throw GeneralSecurityException("No good Provider found.", firstException)
    }

    companion object {

        /**
         * Strips non-word characters from the url and keeps the name within 242 characters
         * including the extension. A longer name is replaced by its 32-character MD5 hex, or cut
         * to the limit if MD5 is unavailable. For example, an extension of .json marked temporary
         * gives .temp.json (10 characters), which sets the limit at 232.
         */
        @JvmStatic
        fun cacheFileName(url: String, fileExtension: FileExtension, isTemporary: Boolean): String {
            val ext = if (isTemporary) ".temp" + fileExtension.extension else fileExtension.extension
            val name = url.replace(Regex("\\W+"), "")
            val filenameMaxLength = 242 - ext.length
            val shortName = if (name.length > filenameMaxLength) {
                try {
                    val digest = MessageDigest.getInstance("MD5")
                    val bytes = digest.digest(name.toByteArray(Charset.defaultCharset()))
                    val sb = StringBuilder()
                    for (b in bytes) sb.append(String.format("%02x", b))
                    sb.toString()
                } catch (_: NoSuchAlgorithmException) {
                    name.substring(0, filenameMaxLength)
                }
            } else name
            return RuntimeSupport.concat("lottie_cache_", shortName, ext)
        }

        /**
         * Wraps a non-hierarchical platform CollectionInfo under kind 26.
         */
        @JvmStatic
        fun obtainCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int): BackHandler =
            BackHandler(
                26,
                AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode)
            )

        /**
         * An empty list returns normally. Any element makes it throw the exception RuntimeSupport
         * builds from the iterator.
         */
        @JvmStatic
        fun assertEmpty(list: List<*>) {
            val iter = list.iterator()
            if (iter.hasNext()) {
                throw RuntimeSupport.unexpectedElement(iter)
            }
        }

    }

}
