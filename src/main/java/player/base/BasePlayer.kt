/*
 * Bundles several unrelated roles into one abstract base: each constructor stores a kind code and
 * a delegate object, and each method casts that delegate to the type its role needs. The delegate
 * can be a ServiceContext for the service accessors, a GradientState for attribute parsing and
 * gradient stops, an Event deque used as a pool, a Timeline.Window used as scratch for timeline
 * queries, an Operation for the visibility check, or a List for item queries. The playback methods
 * cast this to VideoPlayer and send every seek through the abstract seekToInternal. They therefore
 * work only in a subclass that is a VideoPlayer and was built with a Timeline.Window delegate.
 * Calling a role method whose delegate type does not match the constructor used throws
 * ClassCastException.
 */
package player.base

import android.content.Context
import android.content.res.TypedArray
import android.util.Pair
import android.view.View
import animation.KeyframeProvider
import androidx.media3.common.util.Assertions
import com.google.android.gms.common.util.Clock
import com.google.firebase.messaging.q_2
import defaults.DefaultValues
import effects.Operation
import effects.Visibility
import engine.ItemListTimeline
import engine.MessagePayload
import engine.PeriodUtils
import engine.VideoPlayer
import events.Event
import handlers.EventHandler
import androidx.media3.common.util.Util
import keyframes.GroupItem
import com.google.common.collect.ImmutableList
import androidx.media3.common.MediaItem
import media.PlayerControls
import androidx.media3.common.Timeline
import scion.RenderersHolder
import scion.ScionConfig
import scion.ScionHelpers
import scion.ScionLogger
import scion.ScionState
import scion.ServiceContext
import scion.ServiceProvider
import shimmer.GradientState
import subscriptions.SubscriptionFactory
import subscriptions.SubscriptionHandle
import subscriptions.SubscriptionImpl
import subscriptions.SubscriptionRequest
import subscriptions.SubscriptionSource
import tables.CharTable
import text.Messages
import views.ViewUtils
import java.util.ArrayDeque
import java.util.Arrays

abstract class BasePlayer : ServiceProvider, SubscriptionFactory, PlayerControls, KeyframeProvider {

    /**
     * Records which constructor built this object; the dedicated constructors set 1, 6 or their
     * argument, and only toString branches on it, treating 9 specially.
     */
    @JvmField
    val kind: Int

    /**
     * Untyped and mutable: every role method casts it, so assigning an object of another type
     * breaks the methods of the current role.
     */
    @JvmField
    var delegate: Any? = null

    constructor(kind: Int, delegate: Any?) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * The only constructor that fixes kind to 1; the context passes through
     * Assertions.checkNotNull before it is stored.
     */
    constructor(context: ServiceContext?) {
        kind = 1
        Assertions.checkNotNull(context)
        delegate = context
    }

    /**
     * Kinds other than 3, 4 and 8 leave delegate null until it is assigned, so any role method
     * that casts it fails before then.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> delegate = GradientState()
            4 -> {
                @Suppress("UNUSED_VARIABLE")
                val chars = CharTable.chars
                // The pool starts empty with room for 20 events, the same cap that recycle
                // enforces.
                delegate = ArrayDeque<Event>(20)
            }
            8 -> delegate = Timeline.Window()
            else -> {
            }
        }
    }

    constructor(operation: Operation) {
        kind = 6
        delegate = operation
    }

    /**
     * Keeps the current window and changes only the position, passing false as the last
     * seekToInternal flag.
     */
    open fun seekToWindow(command: Int, positionMs: Long) {
        seekToInternal((this as VideoPlayer).getCurrentWindowIndex(), positionMs, false)
    }

    /**
     * Goes to the next window when one exists and restarts the current window when navigation
     * wraps back onto it. With no next window it seeks within a window that is both seekable and
     * live; otherwise it only runs the thread check. An empty timeline or a playing ad also ends
     * with just the thread check.
     */
    open fun seekToNext() {
        val player = this as VideoPlayer
        if (!player.getCurrentTimeline().isEmpty() && !player.isPlayingAd()) {
            val timeline = player.getCurrentTimeline()
            val nextIndex: Int
            if (timeline.isEmpty()) {
                nextIndex = -1
            } else {
                val currentIndex = player.getCurrentWindowIndex()
                player.verifyApplicationThreadInternal()
                val repeatMode = player.repeatMode
                // repeating a single item navigates like no repeat
                val navigationMode = if (repeatMode == 1) 0 else repeatMode
                player.verifyApplicationThreadInternal()
                // Yields -1 when no window follows, for example at the last window with repeat
                // off.
                nextIndex = timeline.getNextWindowIndex(currentIndex, navigationMode, player.shuffleModeEnabled)
            }
            if (nextIndex != -1) {
                // The target index is computed again from a fresh timeline read with the same
                // repeat mode and shuffle flag, so it normally matches nextIndex.
                val timeline1 = player.getCurrentTimeline()
                val targetIndex: Int
                if (timeline1.isEmpty()) {
                    targetIndex = -1
                } else {
                    val currentIndex = player.getCurrentWindowIndex()
                    player.verifyApplicationThreadInternal()
                    val repeatMode = player.repeatMode
                    val navigationMode = if (repeatMode == 1) 0 else repeatMode
                    player.verifyApplicationThreadInternal()
                    targetIndex = timeline1.getNextWindowIndex(currentIndex, navigationMode, player.shuffleModeEnabled)
                }
                if (targetIndex == -1) {
                    verifyApplicationThread()
                } else if (targetIndex == player.getCurrentWindowIndex()) {
                    // The true flag is passed only when the target is the current window, as when
                    // repeat mode 2 wraps a one-window timeline back to index 0.
                    seekToInternal(player.getCurrentWindowIndex(), -9223372036854775807L, true)
                } else {
                    seekToInternal(targetIndex, -9223372036854775807L, false)
                }
            } else if (isCurrentWindowSeekable() && isCurrentWindowLive()) {
                seekToInternal(player.getCurrentWindowIndex(), -9223372036854775807L, false)
            } else {
                verifyApplicationThread()
            }
            return
        }
        verifyApplicationThread()
    }

    /**
     * Clamps current position plus offset into 0..duration, for example position 8000, offset 5000
     * and duration 10000 give 10000, while offset -20000 gives 0. A duration equal to
     * -9223372036854775807 skips the upper bound.
     */
    open fun seekToOffset(command: Int, offsetMs: Long) {
        val player = this as VideoPlayer
        val positionMs = player.getCurrentPosition() + offsetMs
        val durationMs = player.getDuration()
        seekToWindow(command, Math.max(if (durationMs != -9223372036854775807L) Math.min(positionMs, durationMs) else positionMs, 0L))
    }

    /**
     * A seekable, non-dynamic window goes to the previous window if one exists and otherwise does
     * nothing beyond the thread check. Any other window goes to the previous window only while the
     * position is at most maxSeekToPreviousPositionMs, and else restarts the current window at 0.
     */
    open fun seekToPrevious() {
        val player = this as VideoPlayer
        if (!player.getCurrentTimeline().isEmpty() && !player.isPlayingAd()) {
            val timeline = player.getCurrentTimeline()
            val previousIndex: Int
            if (timeline.isEmpty()) {
                previousIndex = -1
            } else {
                val currentIndex = player.getCurrentWindowIndex()
                player.verifyApplicationThreadInternal()
                val repeatMode = player.repeatMode
                // repeating a single item navigates like no repeat
                val navigationMode = if (repeatMode == 1) 0 else repeatMode
                player.verifyApplicationThreadInternal()
                previousIndex = timeline.getPreviousWindowIndex(currentIndex, navigationMode, player.shuffleModeEnabled)
            }
            // Computed once and shared by both branches below; each branch still recomputes the
            // actual target index.
            val hasPrevious = previousIndex != -1
            if (isCurrentWindowSeekable() && !isCurrentWindowDynamic()) {
                if (hasPrevious) {
                    val timeline1 = player.getCurrentTimeline()
                    val targetIndex: Int
                    if (timeline1.isEmpty()) {
                        targetIndex = -1
                    } else {
                        val currentIndex = player.getCurrentWindowIndex()
                        player.verifyApplicationThreadInternal()
                        val repeatMode = player.repeatMode
                        val navigationMode = if (repeatMode == 1) 0 else repeatMode
                        player.verifyApplicationThreadInternal()
                        targetIndex = timeline1.getPreviousWindowIndex(currentIndex, navigationMode, player.shuffleModeEnabled)
                    }
                    if (targetIndex == -1) {
                        verifyApplicationThread()
                    } else if (targetIndex == player.getCurrentWindowIndex()) {
                        seekToInternal(player.getCurrentWindowIndex(), -9223372036854775807L, true)
                    } else {
                        seekToInternal(targetIndex, -9223372036854775807L, false)
                    }
                } else {
                    verifyApplicationThread()
                }
            } else {
                if (hasPrevious) {
                    val positionMs = player.getCurrentPosition()
                    player.verifyApplicationThreadInternal()
                    // With a threshold of 3000, a position of 2500 goes to the previous window,
                    // while 4000 falls through to the restart below.
                    if (positionMs <= player.maxSeekToPreviousPositionMs) {
                        val timeline1 = player.getCurrentTimeline()
                        val targetIndex: Int
                        if (timeline1.isEmpty()) {
                            targetIndex = -1
                        } else {
                            val currentIndex = player.getCurrentWindowIndex()
                            player.verifyApplicationThreadInternal()
                            val repeatMode = player.repeatMode
                            val navigationMode = if (repeatMode == 1) 0 else repeatMode
                            player.verifyApplicationThreadInternal()
                            targetIndex = timeline1.getPreviousWindowIndex(currentIndex, navigationMode, player.shuffleModeEnabled)
                        }
                        if (targetIndex == -1) {
                            verifyApplicationThread()
                            return
                        }
                        if (targetIndex == player.getCurrentWindowIndex()) {
                            seekToInternal(player.getCurrentWindowIndex(), -9223372036854775807L, true)
                            return
                        }
                        seekToInternal(targetIndex, -9223372036854775807L, false)
                        return
                    }
                }
                // Reached when there is no previous window or the position is past the threshold;
                // command 7 and position 0 go through seekToWindow, which keeps the current
                // window.
                seekToWindow(7, 0L)
            }
            return
        }
        verifyApplicationThread()
    }

    /**
     * Service accessors: state and helpers pass checkInitialized, scheduler and logger pass
     * checkActive, and config, context, clock and defaults are returned without a check.
     */
    open fun getAudioAttributes(): ScionConfig {
        return (delegate as ServiceContext).config
    }

    open fun getTrackSelector(): ScionState {
        val state = (delegate as ServiceContext).state
        ServiceContext.checkInitialized(state)
        return state
    }

    open fun getMetadataOutput(): ScionHelpers {
        val helpers = (delegate as ServiceContext).helpers
        ServiceContext.checkInitialized(helpers)
        return helpers
    }

    /**
     * Returns nothing; it only runs checkActive and checkOnWorkerThread on the scheduler, so any
     * failure comes from those calls.
     */
    open fun releaseSession() {
        val scheduler = (delegate as ServiceContext).scheduler
        ServiceContext.checkActive(scheduler)
        scheduler.checkOnWorkerThread()
    }

    override fun getContext(): Context {
        return (delegate as ServiceContext).context
    }

    override fun getTrackGroups(): ScionLogger {
        val logger = (delegate as ServiceContext).logger
        ServiceContext.checkActive(logger)
        return logger
    }

    override fun getRenderersHolder(): RenderersHolder {
        val scheduler = (delegate as ServiceContext).scheduler
        ServiceContext.checkActive(scheduler)
        return scheduler
    }

    override fun getBandwidthMeter(): Clock {
        return (delegate as ServiceContext).clock
    }

    override fun getEventHandler(): DefaultValues {
        return (delegate as ServiceContext).defaults
    }

    /**
     * List role: the delegate itself is returned, not a copy.
     */
    override fun getItems(): List<*> {
        return delegate as List<*>
    }

    override fun isTrivial(): Boolean {
        val items = delegate as List<*>
        // True for an empty list or a single GroupItem that is itself trivial; two or more items
        // are never trivial, and a lone item that is not a GroupItem throws ClassCastException.
        return items.isEmpty() || items.size == 1 && (items[0] as GroupItem).isTrivial()
    }

    /**
     * Appends one media item at the end of the playlist. An empty playlist is set directly;
     * otherwise the sources are inserted, the timeline and position are masked locally, message 18
     * is posted to the internal player, and the masked playback info is published.
     */
    open fun replaceMediaSources(mediaItem: MediaItem) {
        val mediaItems = ImmutableList.of(mediaItem)
        val player = this as VideoPlayer
        player.verifyApplicationThreadInternal()
        val mediaSourceHolders = player.createMediaSourceHolders(mediaItems)
        player.verifyApplicationThreadInternal()
        val mediaSourceHolderSnapshots = player.mediaSourceHolderSnapshots
        // The size of a list is already an Int, so index is the list end and the new item goes
        // last.
        val index = Math.min(Int.MAX_VALUE, mediaSourceHolderSnapshots.size)
        if (mediaSourceHolderSnapshots.isEmpty()) {
            // The last argument to setMediaSourcesInternal is true only when no seek is pending.
            val resetPosition = player.pendingSeekWindowIndex == -1
            player.verifyApplicationThreadInternal()
            player.setMediaSourcesInternal(mediaSourceHolders, -1, -9223372036854775807L, resetPosition)
        } else {
            val playbackInfo = player.playbackInfo
            val oldTimeline = playbackInfo.timeline
            // Incremented before the insertion is posted below.
            player.pendingOperationCount++
            val addedMediaSources = player.insertMediaSourceHolders(index, mediaSourceHolders)
            // Built from the snapshot list and shuffle order as they stand after
            // insertMediaSourceHolders.
            val timeline = ItemListTimeline(mediaSourceHolderSnapshots, player.shuffleOrder)
            val currentWindowIndex = player.getCurrentWindowIndexInternal(playbackInfo)
            val currentPositionMs = player.getCurrentPositionInternal(playbackInfo)
            var timelineAndPosition: Pair<*, *>
            if (!oldTimeline.isEmpty() && !timeline.isEmpty()) {
                val positionUs = Util.msToUs(currentPositionMs)
                // Maps the current window and position, converted from ms to µs, to a period uid
                // in the old timeline, using the player's delegate as scratch Timeline.Window.
                timelineAndPosition = oldTimeline.getPeriodPosition(player.delegate as Timeline.Window, player.period, currentWindowIndex, positionUs)
                val periodUid = timelineAndPosition.first
                if (timeline.getIndexOfPeriod(periodUid) == -1) {
                    // the current period is gone, continue with the next one that still exists
                    val windowIndex = PeriodUtils.findNewPeriodIndex(
                        player.delegate as Timeline.Window,
                        player.period,
                        player.repeatMode,
                        player.shuffleModeEnabled,
                        periodUid,
                        oldTimeline,
                        timeline
                    )
                    if (windowIndex != -1) {
                        val window = player.delegate as Timeline.Window
                        timeline.getWindow(windowIndex, window, 0L)
                        // Falls back to the default position of the window found, converted from
                        // µs to ms.
                        timelineAndPosition = player.maskTimelineAndPosition(timeline, windowIndex, Util.usToMs(window.defaultPositionUs))
                    } else {
                        // No surviving period: the masked position uses index -1 and the same
                        // -9223372036854775807 position as a cleared timeline.
                        timelineAndPosition = player.maskTimelineAndPosition(timeline, -1, -9223372036854775807L)
                    }
                }
            } else {
                // only a timeline that turned empty drops the current position
                val cleared = !oldTimeline.isEmpty() && timeline.isEmpty()
                timelineAndPosition = player.maskTimelineAndPosition(
                    timeline,
                    if (cleared) -1 else currentWindowIndex,
                    if (cleared) -9223372036854775807L else currentPositionMs
                )
            }
            // The masked info is built before the message is sent, and updatePlaybackInfo
            // publishes it only after sendToTarget.
            val newPlaybackInfo = player.copyWithTimeline(playbackInfo, timeline, timelineAndPosition)
            val shuffleOrder = player.shuffleOrder
            val handler = player.internalPlayer.handler
            val payload = MessagePayload(addedMediaSources, shuffleOrder, -1, -9223372036854775807L)
            val message = EventHandler.newMessage()
            // The message carries the insertion index as its first argument and the added sources
            // with the shuffle order in the payload.
            message.message = handler.handler.obtainMessage(18, index, 0, payload)
            message.sendToTarget()
            player.updatePlaybackInfo(newPlaybackInfo, 0, false, 5, -9223372036854775807L, -1, false)
        }
    }

    abstract fun handleMessage(msg: q_2)

    /**
     * Fills four colors and four stop positions in place and returns the same state. For a shape
     * other than 1 with intensity 0 and dropoff 0.5, the stops are 0.25, 0.4995, 0.5005 and 0.75,
     * with a highlight band between base colors. For shape 1 with intensity 0.2 and dropoff 0.5,
     * the stops are 0, 0.2, 0.7 and 1.0, running from highlight to base.
     */
    open fun updateGradientStops(): GradientState {
        val state = delegate as GradientState
        val shape = state.shape
        val colors = state.colors
        if (shape != 1) {
            colors[0] = state.baseColor
            colors[1] = state.highlightColor
            colors[2] = state.highlightColor
            colors[3] = state.baseColor
        } else {
            colors[0] = state.highlightColor
            colors[1] = state.highlightColor
            colors[2] = state.baseColor
            colors[3] = state.baseColor
        }
        val positions = state.positions
        if (shape != 1) {
            // The 0.001 offsets keep the two inner stops apart even when intensity is 0, and the
            // max and min keep every stop inside 0..1.
            positions[0] = Math.max((1.0f - state.intensity - state.dropoff) / 2.0f, 0.0f)
            positions[1] = Math.max((1.0f - state.intensity - 0.001f) / 2.0f, 0.0f)
            positions[2] = Math.min((state.intensity + 1.0f + 0.001f) / 2.0f, 1.0f)
            positions[3] = Math.min((state.intensity + 1.0f + state.dropoff) / 2.0f, 1.0f)
        } else {
            positions[0] = 0.0f
            positions[1] = Math.min(state.intensity, 1.0f)
            positions[2] = Math.min(state.intensity + state.dropoff, 1.0f)
            positions[3] = 1.0f
        }
        return state
    }

    /**
     * Reads only the attribute indices that are present and keeps current values otherwise. A
     * negative duration, repeat delay, dropoff, width, height, intensity or ratio throws
     * IllegalArgumentException, and fields applied before that stay changed. It ends by returning
     * build().
     */
    open fun applyAttributes(a: TypedArray): BasePlayer {
        val hasValue = a.hasValue(3)
        val state = delegate as GradientState
        if (hasValue) {
            state.clipToChildren = a.getBoolean(3, state.clipToChildren)
        }
        if (a.hasValue(0)) {
            state.autoStart = a.getBoolean(0, state.autoStart)
        }
        if (a.hasValue(1)) {
            // Replaces only the alpha byte: the float is clamped to 0..1 and scaled, so 0.3 gives
            // (0.3*255).toInt() = 76 in the top byte while the RGB bits stay.
            state.baseColor = ((Math.min(1.0f, Math.max(0.0f, a.getFloat(1, 0.3f))) * 255.0f).toInt() shl 24) or (state.baseColor and 0xffffff)
        }
        if (a.hasValue(11)) {
            state.highlightColor = ((Math.min(1.0f, Math.max(0.0f, a.getFloat(11, 1.0f))) * 255.0f).toInt() shl 24) or (state.highlightColor and 0xffffff)
        }
        if (a.hasValue(7)) {
            // Read as an Int and then widened, so values beyond the Int range cannot arrive here.
            val duration = a.getInt(7, state.animationDuration.toInt()).toLong()
            if (duration < 0L) {
                throw IllegalArgumentException(Messages.withLong("Given a negative duration: ", duration))
            }
            state.animationDuration = duration
        }
        if (a.hasValue(14)) {
            state.repeatCount = a.getInt(14, state.repeatCount)
        }
        if (a.hasValue(15)) {
            val repeatDelay = a.getInt(15, state.repeatDelay.toInt()).toLong()
            if (repeatDelay < 0L) {
                throw IllegalArgumentException(Messages.withLong("Given a negative repeat delay: ", repeatDelay))
            }
            state.repeatDelay = repeatDelay
        }
        if (a.hasValue(16)) {
            state.repeatMode = a.getInt(16, state.repeatMode)
        }
        if (a.hasValue(5)) {
            // Any value other than 1, 2 or 3 becomes 0.
            when (a.getInt(5, state.direction)) {
                1 -> {
                    state.direction = 1
                }
                2 -> {
                    state.direction = 2
                }
                3 -> {
                    state.direction = 3
                }
                else -> {
                    state.direction = 0
                }
            }
        }
        if (a.hasValue(17)) {
            // Only 1 stays 1 and every other value becomes 0, matching the two branches of
            // updateGradientStops.
            state.shape = if (a.getInt(17, state.shape) != 1) 0 else 1
        }
        if (a.hasValue(6)) {
            val dropoff = a.getFloat(6, state.dropoff)
            if (dropoff < 0.0f) {
                throw IllegalArgumentException("Given invalid dropoff value: $dropoff")
            }
            state.dropoff = dropoff
        }
        if (a.hasValue(9)) {
            val dimensionPixelSize = a.getDimensionPixelSize(9, state.fixedWidth)
            if (dimensionPixelSize < 0) {
                throw IllegalArgumentException(Messages.withInt(dimensionPixelSize, "Given invalid width: "))
            }
            state.fixedWidth = dimensionPixelSize
        }
        if (a.hasValue(8)) {
            val dimensionPixelSize = a.getDimensionPixelSize(8, state.fixedHeight)
            if (dimensionPixelSize < 0) {
                throw IllegalArgumentException(Messages.withInt(dimensionPixelSize, "Given invalid height: "))
            }
            state.fixedHeight = dimensionPixelSize
        }
        if (a.hasValue(13)) {
            val value = a.getFloat(13, state.intensity)
            if (value < 0.0f) {
                throw IllegalArgumentException("Given invalid intensity value: $value")
            }
            state.intensity = value
        }
        if (a.hasValue(19)) {
            val value = a.getFloat(19, state.widthRatio)
            if (value < 0.0f) {
                throw IllegalArgumentException("Given invalid width ratio: $value")
            }
            state.widthRatio = value
        }
        if (a.hasValue(10)) {
            val value = a.getFloat(10, state.heightRatio)
            if (value < 0.0f) {
                throw IllegalArgumentException("Given invalid height ratio: $value")
            }
            state.heightRatio = value
        }
        if (a.hasValue(18)) {
            // Tilt is the one float stored with no range check.
            state.tilt = a.getFloat(18, state.tilt)
        }
        return this.build()
    }

    abstract fun describe(): String

    /**
     * Uses the delegate as scratch Window and converts the window duration from µs to ms; an empty
     * timeline returns -9223372036854775807.
     */
    open fun getCurrentDuration(): Long {
        val player = this as VideoPlayer
        val currentTimeline = player.getCurrentTimeline()
        return if (currentTimeline.isEmpty()) {
            -9223372036854775807L
        } else {
            Util.usToMs(currentTimeline.getWindow(player.getCurrentWindowIndex(), delegate as Timeline.Window, 0L).durationUs)
        }
    }

    abstract fun build(): BasePlayer

    open fun verifyApplicationThread() {
        (this as VideoPlayer).verifyApplicationThreadInternal()
    }

    /**
     * Answers whether command is among the player's available commands, after the thread check.
     */
    open fun isRendererEnabled(command: Int): Boolean {
        val player = this as VideoPlayer
        player.verifyApplicationThreadInternal()
        return player.availableCommands.contains(command)
    }

    /**
     * Like isCurrentWindowSeekable and isCurrentWindowDynamic, this is false for an empty timeline
     * and otherwise reads one flag of the current window into the delegate Window.
     */
    open fun isCurrentWindowLive(): Boolean {
        val player = this as VideoPlayer
        val currentTimeline = player.getCurrentTimeline()
        return !currentTimeline.isEmpty() && currentTimeline.getWindow(player.getCurrentWindowIndex(), delegate as Timeline.Window, 0L).isLive
    }

    open fun isCurrentWindowSeekable(): Boolean {
        val player = this as VideoPlayer
        val currentTimeline = player.getCurrentTimeline()
        return !currentTimeline.isEmpty() && currentTimeline.getWindow(player.getCurrentWindowIndex(), delegate as Timeline.Window, 0L).isSeekable
    }

    /**
     * Kind 9 prints values=[...] for a non-empty list and an empty string for an empty list; every
     * other kind uses the default Object text.
     */
    override fun toString(): String {
        return when (kind) {
            9 -> {
                val builder = StringBuilder()
                val items = delegate as List<*>
                if (!items.isEmpty()) {
                    builder.append("values=")
                    builder.append(Arrays.toString(items.toTypedArray()))
                }
                builder.toString()
            }
            else -> super.toString()
        }
    }

    open fun isCurrentWindowDynamic(): Boolean {
        val player = this as VideoPlayer
        val currentTimeline = player.getCurrentTimeline()
        return !currentTimeline.isEmpty() && currentTimeline.getWindow(player.getCurrentWindowIndex(), delegate as Timeline.Window, 0L).isDynamic
    }

    /**
     * False only when the view's visibility and the operation's final state differ and one of them
     * is VISIBLE. A missing view counts as null, so a VISIBLE final state then gives false.
     */
    open val isViewVisible: Boolean
        get() {
            val operation = delegate as Operation
            val view: View? = operation.fragment.view
            val visibility: Visibility? = if (view != null) ViewUtils.getVisibility(view) else null
            val finalState = operation.finalState
            if (visibility != finalState) {
                val visible = Visibility.VISIBLE
                if (visibility == visible || finalState == visible) {
                    return false
                }
            }
            return true
        }

    @Suppress("UNCHECKED_CAST")
    open fun recycle(event: Event) {
        val pool = delegate as ArrayDeque<Event>
        // Once 20 events are pooled, further events are dropped rather than stored.
        if (pool.size < 20) {
            pool.offer(event)
        }
    }

    /**
     * Wraps the delegate as a SubscriptionSource in a new SubscriptionImpl with code 2 on each
     * call.
     */
    override fun createSubscription(source: SubscriptionRequest): SubscriptionHandle {
        return SubscriptionImpl(2, delegate as SubscriptionSource)
    }

    /**
     * Only sets play-when-ready to true; nothing else about playback state changes here.
     */
    open fun resumePlayback() {
        (this as VideoPlayer).setPlayWhenReady(true)
    }

    /**
     * Every seek in this class ends here; the flag is true only when the target is the current
     * window.
     */
    abstract fun seekToInternal(windowIndex: Int, positionMs: Long, b: Boolean)
}
