/*
 * Serves as one three-argument callback whose behaviour the constructor fixes through mode, with
 * untyped fields that both modes share. Mode 0 takes a centroid, zoom and pan. It passes the
 * zoomed scale through z6.b_2.q with bounds 1 and 3, and the panned offsets with bounds of plus or
 * minus half the overflow. It stores the offsets and, unless one matches a bound, writes the
 * centroid relative to them as a fraction of the size. Mode 1 shows a sheet, hands a
 * ScrollTimePicker to the owner and restarts the job that hides the sheet.
 */
package app.feed

import alarm.tts2.ScrollTimePicker
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.alarm.AlarmPeriods
import app.notification.NotificationActionHandler
import app.ui.tts.HideSheetAfterDelay
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SeekDragHandler : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Read as app.input.B_2 in mode 0, whose w field packs the size, and as the
     * NotificationActionHandler receiving pickers in mode 1.
     */
    val owner: Any?
    val scale: Any?
    val scrollJob: MutableState<*>
    val isPendingSave: MutableState<*>
    /**
     * Set only by the constructors: 0 selects the zoom-and-pan branch and 1 the scroll branch.
     */
    val mode: Int

    // Zoom and pan handler
    constructor(
        owner: z0.r_2,
        scale: androidx.compose.runtime.MutableFloatState,
        scrollJob: androidx.compose.runtime.MutableFloatState,
        isPendingSave: androidx.compose.runtime.MutableFloatState,
        isScrolling: androidx.compose.runtime.MutableState<m0.e_2>
    ) {
        this.mode = 0
        this.owner = owner
        this.scale = scale
        this.scrollJob = scrollJob // Used as MutableFloatState (x)
        this.isPendingSave = isPendingSave // Used as MutableFloatState (y)
        this.isScrolling = isScrolling
    }

    // Scroll handler
    constructor(
        owner: NotificationActionHandler,
        scale: jf.e_2,
        isScrolling: androidx.compose.runtime.MutableState<Boolean>,
        scrollJob: androidx.compose.runtime.MutableState<Job?>,
        isPendingSave: androidx.compose.runtime.MutableState<Boolean>
    ) {
        this.mode = 1
        this.owner = owner
        this.scale = scale
        this.isScrolling = isScrolling
        this.scrollJob = scrollJob
        this.isPendingSave = isPendingSave
    }

    // In mode 0 this holds the resulting offset
    val isScrolling: MutableState<*>

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (mode) {
            0 -> {
                // Parameters are (centroid, zoom, pan)
                val center = p1 as m0.e_2
                val zoom = p2 as Float
                val offset = p3 as m0.e_2
                val canvas = scale as MutableFloatState
                val image = scrollJob as MutableFloatState
                val layer = isPendingSave as MutableFloatState

                val centerX = m0.e_2.e(center.a)
                val centerY = m0.e_2.f(center.a)

                // The current scale is multiplied by this gesture's zoom before the bounds 1 and 3
                // are applied, so zoom accumulates across calls.
                canvas.floatValue = z6.b_2.q(canvas.floatValue * zoom, 1.0f, 3.0f)
                // Packed size: width in the high 32 bits, height in the low 32 bits
                val size = (owner as app.input.B_2).w
                val w = (size shr 32).toInt().toFloat()
                val h = ((size and 0xFFFFFFFFL).toInt()).toFloat()

                // Half the extra extent at this scale; for a 1080 by 1920 size at scale 2, maxX is
                // (2160 - 1080) / 2 = 540 and maxY is 960.
                val maxX = (canvas.floatValue * w - w) / 2.0f
                val maxY = (canvas.floatValue * h - h) / 2.0f

                // The pan is added to the stored offset, so offsets accumulate between calls
                // before their bounds are applied.
                val targetX = z6.b_2.q(m0.e_2.e(offset.a) + image.floatValue, -maxX, maxX)
                val targetY = z6.b_2.q(m0.e_2.f(offset.a) + layer.floatValue, -maxY, maxY)

                val hitEdgeX = kotlin.math.abs(targetX) == maxX
                val hitEdgeY = kotlin.math.abs(targetY) == maxY

                image.floatValue = targetX
                layer.floatValue = targetY

                // The offsets are stored even when an edge matches; only the centroid update is
                // skipped.
                if (hitEdgeX || hitEdgeY) {
                    return Unit
                }

                // For a centre x of 600, an offset of 60 and a width of 1080, the x fraction is
                // (600 - 60) / 1080 = 0.5.
                val newOffset = m0.f_2.e(
                    (centerX - image.floatValue) / w,
                    (centerY - layer.floatValue) / h
                )
                (isScrolling as MutableState<m0.e_2>).value = m0.e_2(newOffset)
                return Unit
            }
            1 -> {
                // Scroll event: notify the handler and restart the pending job
                val container = p1 as AlarmPeriods
                // k and k2 may be null and are passed unchanged to ScrollTimePicker with the
                // container.
                val k = p2 as Int?
                val k2 = p3 as Int?
                val action = owner as NotificationActionHandler
                val csCopy = scale as jf.e_2
                val isSheetVisibleState = isScrolling as androidx.compose.runtime.MutableState<Boolean>
                val job = scrollJob as androidx.compose.runtime.MutableState<Job?>
                val isPending = isPendingSave as androidx.compose.runtime.MutableState<Boolean>

                isSheetVisibleState.value = true
                val composable = ScrollTimePicker(container, k, k2)
                action.invoke(composable)

                // Cancelling the previous job before launching a new HideSheetAfterDelay keeps
                // only the latest timer, so each scroll restarts the countdown.
                job.value?.cancel()
                job.value = csCopy.launch {
                    HideSheetAfterDelay(action, isSheetVisibleState, isPending)
                }
                return Unit
            }
        }
        return Unit
    }
}
