/*
 * Routes each upstream value through one of nineteen fixed conversions chosen by an integer set at
 * construction, then passes the outcome to a single downstream collector. Depending on the kind, a
 * value is converted (work records, sizes, results, preferences, pager requests), passed through
 * unchanged when it meets a condition, or dropped. The only state is the downstream collector and
 * the kind, so each emit stands alone and nothing carries over between values. Each branch except
 * kind 15 casts the value to the type it expects, so a value of another type fails with a
 * ClassCastException.
 */
package app.ui.common

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.work.Data
import androidx.work.WorkInfo
import app.binding.ArgBinder
import app.event.EditDetailUpdateScreenState
import app.event.IdValidationResult
import app.event.ProfileImagePresetState
import app.flow2.ChatFlowCollector
import app.flow2.FlowAdapter
import app.flow2.TransformFlow2
import app.geometry.MeasuredSize
import app.lambdas.LambdaHolder
import app.layout.PackedSize
import app.prefs.SessionKeys
import app.settings.ChangePasswordItem
import app.settings.PasswordToggle
import app.size.DimensionDefaults
import app.size.FixedDimension
import app.size.Size2
import app.ui.support.UiUtils
import app.ui6.toPersistentListCopy
import app.viewport.ProfileDataSource
import app.viewport.ProfilePager
import app.viewport.ProfileRequest
import com.prinovio.loki.domain.account.model.Session
import com.prinovio.loki.domain.chat.model.ChatEvent
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.dataOrNull
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.user.model.DefaultProfile
import com.prinovio.loki.domain.user.model.User
import java.io.IOException
import java.util.UUID
import kotlin.math.roundToInt

/**
 * Collector that maps or filters each upstream value before passing it
 * downstream; [kind] selects the transformation.
 */
class SwitchingCollector(
    private val downstream: ChatFlowCollector<Any?>,
    private val kind: Int,
) : ChatFlowCollector<Any?> {

    /**
     * Each call emits downstream at most once. The filtering kinds (1, 2, 4, 5, 8, 14, 15) may
     * emit nothing. Any kind outside 0 to 18, negative ones included, falls to the default-profile
     * branch at the end.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // First work record as a WorkInfo, or null when there is none
            0 -> downstream.emit((value as List<WorkRecord>).getOrNull(0)?.let { line ->
                WorkInfo(
                    line.id.let { UUID.fromString(it) },
                    line.state,
                    line.tags.toHashSet(),
                    line.output,
                    line.progresses.getOrElse(0) { Data.EMPTY },
                    line.runAttemptCount,
                    line.generation,
                    line.constraints,
                    line.initialDelay,
                    if (line.intervalDuration != 0L) WorkInfo.PeriodicityInfo(
                        line.intervalDuration,
                        line.flexDuration
                    ) else null,
                    if (line.state == WorkInfo.State.ENQUEUED) {
                        // Inside this branch the state is already ENQUEUED, so the value depends
                        // only on the attempt count. For example, a first run with runAttemptCount
                        // 0 gives false, and a retry with 2 gives true.
                        val shouldCalculateBackoff =
                            line.state == WorkInfo.State.ENQUEUED && line.runAttemptCount > 0
                        // Uses the same nonzero-interval test that decides above whether
                        // PeriodicityInfo is built.
                        val isPeriodic = line.intervalDuration != 0L
                        UiUtils.calculateBackoffDelay(
                            shouldCalculateBackoff,
                            line.runAttemptCount,
                            line.backoffPolicy,
                            line.backoffDelayDuration,
                            line.lastEnqueueTime,
                            line.periodCount,
                            isPeriodic,
                            line.initialDelay,
                            line.flexDuration,
                            line.intervalDuration,
                            line.nextScheduleOverride
                        )
                    } else {
                        // Work that is not enqueued gets Long.MAX_VALUE as its next schedule time
                        // instead of a calculated delay.
                        Long.MAX_VALUE
                    },
                    line.stopReason
                )
            })
            // Only states whose input is valid
            1 -> {
                val fireEv = value as EditDetailUpdateScreenState
                if (fireEv.inputState == IdValidationResult.VALID) {
                    downstream.emit(fireEv)
                }
            }
            // Only successful results
            2 -> if (isSuccess(value as ServiceResult<*>)) downstream.emit(value)
            // Session key of a successful result, or null
            3 -> downstream.emit(
                dataOrNull(value as ServiceResult<Session?>)
                    ?.key
            )
            // Measured size to an image size; undersized values are dropped
            4 -> {
                val dp = value as MeasuredSize
                val packed = dp.size
                val size = when (packed) {
                    // A packed value equal to this constant maps straight to Size2.ORIGINAL
                    // without being unpacked.
                    9205357640488583168L -> Size2.ORIGINAL
                    else -> {
                        val w = MeasuredSize.widthOf(packed)
                        val h = MeasuredSize.heightOf(packed)
                        // Both sides must be at least 0.5, so rounding gives at least 1. For
                        // example, 0.4 x 100 is dropped, while 120.6 x Infinity becomes width
                        // FixedDimension(121) with an undefined height.
                        if (w >= 0.5f && h >= 0.5f) Size2(
                            width = if (w.isInfinite() || w.isNaN()) DimensionDefaults.undefined
                            else FixedDimension(w.roundToInt()),
                            height = if (h.isInfinite() || h.isNaN()) DimensionDefaults.undefined
                            else FixedDimension(h.roundToInt())
                        )
                        else null
                    }
                }
                if (size != null) downstream.emit(size)
            }
            // Layout bounds to an image size; zero bounds are dropped
            5 -> {
                val ps = value as PackedSize
                val packed = ps.packedValue
                // A zero packed value emits nothing. Otherwise, any axis without a value becomes
                // DimensionDefaults.undefined instead of a fixed size.
                if (!PackedSize.isZero(packed)) {
                    val g = Size2(
                        width = if (PackedSize.hasWidth(packed))
                            FixedDimension(PackedSize.width(packed))
                        else
                            DimensionDefaults.undefined,
                        height = if (PackedSize.hasHeight(packed))
                            FixedDimension(PackedSize.height(packed))
                        else
                            DimensionDefaults.undefined
                    )
                    downstream.emit(g)
                }
            }
            6 -> {
                // Wraps the raw boolean in a PasswordToggle for every value; nothing is filtered.
                downstream.emit(PasswordToggle(value as Boolean))
            }
            // True emits the shared ChangePasswordItem.instance. False emits null rather than
            // skipping the emit.
            7 -> downstream.emit(
                if (value as Boolean) ChangePasswordItem.instance
                else null
            )
            // Drops nulls
            8 -> if (value != null) downstream.emit(value)
            // Emits the inverse, so true becomes false.
            9 -> downstream.emit(!(value as Boolean))
            // User id of a successful result, or an empty string
            10 -> downstream.emit(
                (dataOrNull(value as ServiceResult<User?>))?.userId ?: ""
            )
            11 -> {
                // When the session key is missing, the IOException is thrown out of emit into the
                // collecting flow. Kind 12 reads the same key but falls back to an empty string
                // instead.
                val p = value as Preferences
                downstream.emit(
                    Session(p[SessionKeys.sessionKey] ?: throw IOException("No session key exists"))
                )
            }
            12 -> downstream.emit((value as Preferences)[SessionKeys.sessionKey] ?: "")
            // Rewraps the pager around a flow built from the request's source
            13 -> {
                // A new ProfilePager is built for every request. The request supplies the data
                // source, adapter, executor holder and cache, so nothing is reused from an earlier
                // emission.
                val pgs = value as ProfileRequest
                downstream.emit(
                    ProfilePager(
                        TransformFlow2(
                            FlowAdapter(
                                ProfileDataSource(pgs, null),
                                pgs.holder.adapter
                            ),
                            LambdaHolder(1, null, pgs)
                        ),
                        pgs.pager.executorHolder,
                        pgs.pager.cache,
                        ArgBinder(pgs, 16)
                    )
                )
            }
            // Second element of the pair, when present
            14 -> (value as Pair<*, *>).second?.let { downstream.emit(it) }
            // Uses an is check rather than a cast, so other events and non-event values are
            // dropped quietly.
            15 -> if (value is ChatEvent.ChatReceived) downstream.emit(value)
            // Emits the key set of every stored preference, whatever its type.
            16 -> downstream.emit((value as Preferences).asMap().keys)
            // A flag that was never written reads as false here.
            17 -> downstream.emit(
                (value as Preferences)[booleanPreferencesKey("gem_tutorial_shown_once")] ?: false
            )
            // Unlike kind 17, a missing flag defaults to true, so the dialog is shown until the
            // flag is stored as false.
            18 -> downstream.emit(
                (value as Preferences)[booleanPreferencesKey("should_show_moderation_dialog")] ?: true
            )
            // Default profiles of a successful result as preset states
            else -> {
                // A failed result or a null list becomes an empty list. Null entries are then
                // skipped, so the emitted list may be shorter than the source list.
                val data = dataOrNull(value as ServiceResult<List<DefaultProfile?>?>).orEmpty()
                downstream.emit(
                    data.filterNotNull().map { item ->
                        ProfileImagePresetState(
                            id = item.id,
                            isDefault = item.isDefault
                        )
                    }.toPersistentListCopy()
                )
            }
        }
    }
}
