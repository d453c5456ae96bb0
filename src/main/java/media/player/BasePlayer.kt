/*
 * Provides a common base that combines a property delegate, a session accessor, an item list and
 * player controls on one mutable state field, whose expected runtime type depends on the feature
 * in use. Session getters cast state to Session, item methods cast it to a List, and timeline
 * queries pass it to getWindow as a TimelineWindow. kind records how the instance was set up and
 * steers toString. Every concrete playback method casts this to ExoPlayerImpl, so those methods
 * only work in that subclass. Writes through the delegate must first pass canSetValue.
 */
package media.player

import android.content.Context
import app.animation.Callback
import com.google.android.gms.common.internal.A_2
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.a_2
import com.google.crypto.tink.shaded.protobuf.j
import com.google.firebase.messaging.o_2
import config.SessionConfig
import exoplayer.ExoPlayerImpl
import items.Item
import logging.EventLogger
import measurement.Logger
import measurement.Prefs
import measurement.Scheduler
import measurement.Session
import measurement.SessionContext
import measurement.Utils
import media.MediaItem
import media.Player
import media.TimelineWindow
import runtime.ComposeUtils
import runtime.EmptyState
import util.Util
import java.security.GeneralSecurityException
import java.util.Collections
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class BasePlayer :
    ItemSource,
    SessionContext,
    ReadWriteProperty<Any?, Any?>,
    Player {

    /**
     * Only 0 and 3 change toString; the Session constructor sets 2, and the kind-only constructor
     * uses 6 and 7 to choose the initial state.
     */
    val kind: Int
    var state: Any? = null

    constructor(state: Any?, kind: Int) {
        this.kind = kind
        this.state = state
    }

    constructor(state: Session) {
        kind = 2
        A_2.i(state)
        this.state = state
    }

    /**
     * Kind 7 starts from a mutable state holding false under EmptyState.policy, and every kind
     * other than 6 and 7 gets a fresh TimelineWindow, which the timeline queries below require.
     */
    constructor(kind: Int) {
        this.kind = kind
        // kind 6 keeps no state
        when (kind) {
            6 -> {}
            7 -> this.state = ComposeUtils.mutableState(false, EmptyState.policy)
            else -> this.state = TimelineWindow()
        }
    }

    /**
     * Returns the shared state whatever the owner or property, so every property delegated to one
     * instance reads the same value.
     */
    override operator fun getValue(thisRef: Any?, property: KProperty<*>): Any? = state

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // When canSetValue returns false, the write is dropped silently and state keeps its old
        // value.
        if (canSetValue(state, property, value)) {
            state = value
        }
    }

    abstract fun canSetValue(
        oldValue: Any?,
        property: KProperty<*>,
        newValue: Any?,
    ): Boolean

    open fun getPrefs(): Prefs {
        // The cast fails unless state is a Session; prefs and utils pass through
        // ensureInitialized, while logger and scheduler pass through ensureActive before being
        // returned.
        val prefs = (state as Session).prefs
        Session.ensureInitialized(prefs)
        return prefs
    }

    open fun getUtils(): Utils {
        val utils = (state as Session).utils
        Session.ensureInitialized(utils)
        return utils
    }

    open fun checkThread() {
        val scheduler = (state as Session).scheduler
        Session.ensureActive(scheduler)
        scheduler.checkThread()
    }

    override fun getContext(): Context {
        // Context, event logger and config are returned without any ensure call, unlike the other
        // session getters.
        return (state as Session).context
    }

    override fun getEventLogger(): EventLogger {
        return (state as Session).eventLogger
    }

    override fun getSessionConfig(): SessionConfig {
        return (state as Session).config
    }

    override fun getLogger(): Logger {
        val logger = (state as Session).logger
        Session.ensureActive(logger)
        return logger
    }

    override fun getScheduler(): Scheduler {
        val scheduler = (state as Session).scheduler
        Session.ensureActive(scheduler)
        return scheduler
    }

    abstract fun release()

    override fun getItems(): List<*> = state as List<*>

    /**
     * An empty list gives true, and a single element gives true only if it is an Item whose
     * isStatic holds; a single non-Item element fails the cast, and two or more elements give
     * false.
     */
    override fun isSingleOrEmpty(): Boolean =
        (state as List<*>).let { it.isEmpty() || it.size == 1 && (it[0] as Item).isStatic() }

    abstract fun setItems(value: Any?)

    abstract fun setCallback(callback: Callback?)

    abstract fun bindView(holder: o_2)

    @Throws(GeneralSecurityException::class)
    abstract fun validate(format: a_2)

    abstract fun create(format: a_2): a_2

    @Throws(InvalidProtocolBufferException::class)
    abstract fun parse(bytes: j): a_2

    abstract fun describe(): String

    // -9223372036854775807L marks an unset time
    open fun getContentDuration(): Long {
        // An empty timeline yields the unset marker; otherwise the window at the current media
        // item index is fetched with the state TimelineWindow, and its durationUs is converted by
        // Util.usToMs.
        return (this as ExoPlayerImpl).let { player ->
            val tl = player.getCurrentTimeline()
            if (tl.isEmpty()) -9223372036854775807L else Util.usToMs(
                tl.getWindow(player.getCurrentMediaItemIndex(), state as TimelineWindow, 0L).durationUs
            )
        }
    }

    open val currentMediaItem: MediaItem?
        get() = (this as ExoPlayerImpl).let { player ->
            val tl = player.getCurrentTimeline()
            if (tl.isEmpty()) null else tl.getWindow(player.getCurrentMediaItemIndex(), state as TimelineWindow, 0L).mediaItem
        }

    abstract val currentTag: Any?
    abstract val currentPeriod: Any?

    // Called when there is nothing to seek to
    open fun flushAll() {
        (this as ExoPlayerImpl).verifyApplicationThread()
    }

    open fun isCommandAvailable(command: Int): Boolean {
        val player = this as ExoPlayerImpl
        player.verifyApplicationThread()
        // The command number is used as a bit index into the available commands' flags, after the
        // application-thread check.
        return player.availableCommands.flags.bits.get(command)
    }

    abstract fun seekTo(positionMs: Long, mediaItemIndex: Int, isRepeatingCurrentItem: Boolean)

    open fun seekInCurrentWindow(command: Int, positionMs: Long) {
        // Keeps the current media item index, so this seek never moves to another item and never
        // counts as a repeat.
        seekTo(positionMs, (this as ExoPlayerImpl).getCurrentMediaItemIndex(), false)
    }

    open fun previous() {
        (this as ExoPlayerImpl).run {
            // With an empty timeline or during an ad, control ends at flushAll.
            if (getCurrentTimeline().isEmpty() || isPlayingAd()) {
                flushAll()
                return
            }

            fun getPreviousTo(): Int {
                val timeline = getCurrentTimeline()
                if (timeline.isEmpty()) return -1
                val index = getCurrentMediaItemIndex()
                verifyApplicationThread()
                val mode = repeatMode
                // Repeat mode 1 is passed to the timeline as 0, while other modes, such as 2, go
                // through unchanged; a result of -1 means there is no earlier window.
                val repeat = if (mode == 1) 0 else mode
                verifyApplicationThread()
                return timeline.getPreviousWindowIndex(index, repeat, shuffleModeEnabled)
            }

            var seekToPrevious = getPreviousTo() != -1

            // For a live, unseekable window the position check is skipped: the call goes straight
            // to the earlier window at the unset position, or re-enters the current item as a
            // repeat when the timeline returns the current index.
            if (isCurrentWindowLive() && !isCurrentWindowSeekable()) {
                if (seekToPrevious) {
                    when (val previousTo = getPreviousTo()) {
                        -1 -> flushAll()
                        getCurrentMediaItemIndex() -> seekTo(-9223372036854775807L, getCurrentMediaItemIndex(), true)
                        else -> seekTo(-9223372036854775807L, previousTo, false)
                    }
                } else {
                    flushAll()
                }
            } else {
                if (seekToPrevious) {
                    val position = getCurrentPosition()
                    verifyApplicationThread()
                    // Near the start of the item, previous moves to the earlier item; past
                    // maxSeekToPreviousPositionMs it restarts the current one. For example, with a
                    // limit of 3000 ms, position 2000 moves back while position 5000 falls through
                    // to the seek to 0 below.
                    if (position <= maxSeekToPreviousPositionMs) {
                        val previousTo = getPreviousTo()
                        if (previousTo == -1) {
                            flushAll()
                        } else if (previousTo == getCurrentMediaItemIndex()) {
                            seekTo(-9223372036854775807L, getCurrentMediaItemIndex(), true)
                        } else {
                            seekTo(-9223372036854775807L, previousTo, false)
                        }
                        return
                    }
                }
                seekInCurrentWindow(7, 0L)
            }
        }
    }

    open fun next() {
        (this as ExoPlayerImpl).run {
            if (getCurrentTimeline().isEmpty() || isPlayingAd()) {
                flushAll()
                return
            }

            fun getNextTo(): Int {
                val timeline = getCurrentTimeline()
                if (timeline.isEmpty()) return -1
                val index = getCurrentMediaItemIndex()
                verifyApplicationThread()
                val mode = repeatMode
                val repeat = if (mode == 1) 0 else mode
                verifyApplicationThread()
                return timeline.getNextWindowIndex(index, repeat, shuffleModeEnabled)
            }

            // A next window wins; failing that, a live dynamic current window is re-entered at the
            // unset position, and otherwise flushAll ends the call.
            if (getNextTo() != -1) {
                when (val nextTo = getNextTo()) {
                    -1 -> flushAll()
                    getCurrentMediaItemIndex() -> seekTo(-9223372036854775807L, getCurrentMediaItemIndex(), true)
                    else -> seekTo(-9223372036854775807L, nextTo, false)
                }
            } else if (isCurrentWindowLive() && isCurrentWindowDynamic()) {
                seekTo(-9223372036854775807L, getCurrentMediaItemIndex(), false)
            } else {
                flushAll()
            }
        }
    }

    // Seeks by an offset, clamped to the duration when known and never below zero
    open fun rewind(command: Int, offsetMs: Long) {
        (this as ExoPlayerImpl).run {
            // Position 10000 with offset -15000 targets -5000 and is raised to 0, while position
            // 58000 with offset 5000 and duration 60000 targets 63000 and is capped at 60000. With
            // an unset duration, only the floor of zero applies.
            seekInCurrentWindow(
                command,
                getCurrentPosition().let { pos ->
                    val targetPosition = pos + offsetMs
                    val duration = getDuration()
                    maxOf(
                        if (duration != -9223372036854775807L) {
                            minOf(targetPosition, duration)
                        } else {
                            targetPosition
                        },
                        0L,
                    )
                }
            )
        }
    }

    open fun pause() {
        (this as ExoPlayerImpl).setPlayWhenReady(false)
    }

    open fun play() {
        (this as ExoPlayerImpl).setPlayWhenReady(true)
    }

    open fun isCurrentWindowDynamic(): Boolean = (this as ExoPlayerImpl).let {
        // Each isCurrentWindow query returns false on an empty timeline; otherwise it reads the
        // flag from the current window, fetched with the state TimelineWindow.
        it.getCurrentTimeline()
            .takeIf { tl -> !tl.isEmpty() }
            ?.let { tl -> tl.getWindow(it.getCurrentMediaItemIndex(), state as TimelineWindow, 0L).isDynamic }
            ?: false
    }

    open fun isCurrentWindowLive(): Boolean = (this as ExoPlayerImpl).let {
        it.getCurrentTimeline()
            .takeIf { tl -> !tl.isEmpty() }
            ?.let { tl -> tl.getWindow(it.getCurrentMediaItemIndex(), state as TimelineWindow, 0L).isLive() }
            ?: false
    }

    open fun isCurrentWindowSeekable(): Boolean = (this as ExoPlayerImpl).let {
        it.getCurrentTimeline()
            .takeIf { tl -> !tl.isEmpty() }
            ?.let { tl -> tl.getWindow(it.getCurrentMediaItemIndex(), state as TimelineWindow, 0L).isSeekable }
            ?: false
    }

    open fun isPlaying(): Boolean {
        val player = this as ExoPlayerImpl
        // Returns true only when the playback state is 3, playWhenReady is set and the suppression
        // reason is 0.
        if (player.getPlaybackState() == 3 && player.getPlayWhenReady()) {
            player.verifyApplicationThread()
            if (player.playbackInfo.playbackSuppressionReason == 0) {
                return true
            }
        }
        return false
    }

    open val extras: Map<*, *>
        get() = Collections.emptyMap<Any?, Any?>()

    override fun toString(): String =
        when (kind) {
            // Kind 0 prints values=[...] from the list, so listOf(1, 2) gives values=[1, 2] and an
            // empty list gives an empty string; kind 3 wraps the state in
            // ObservableProperty(value=...).
            0 -> {
                val vs = state as List<*>
                buildString {
                    if (vs.isNotEmpty()) {
                        append("values")
                        append('=')
                        append(vs.toTypedArray().contentToString())
                    }
                }
            }

            3 -> "ObservableProperty(value=$state)"
            else -> super.toString()
        }
}
