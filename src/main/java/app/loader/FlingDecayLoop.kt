/*
 * Follows one multi-touch gesture from first down to release and ignores movement until zoom,
 * rotation or pan passes touch slop. After that, each event whose zoom differs from 1 goes to
 * onStep with its centroid, zoom factor and pan, and its moved changes are consumed. The loop ends
 * when another handler has consumed a change or when no pointer is still pressed. onEnd runs once
 * after the loop exits.
 */
package app.loader

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateRotation
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChanged
import Re.a_2 as DispatchAction
import Re.f_2 as SeekDragHandler
import kotlin.math.abs

internal class FlingDecayLoop(
    private val onStep: SeekDragHandler,
    private val onEnd: DispatchAction,
) {
    suspend fun AwaitPointerEventScope.run() {
        val touchSlop = viewConfiguration.touchSlop
        var zoomAccum = 1f
        var rotAccum = 0f
        var panAccum = Offset.Zero
        // Once set, this stays true for the rest of the gesture, so the slop test runs only until
        // the first crossing.
        var eventsOnly = false

        awaitFirstDown(requireUnconsumed = false)
        var event = awaitPointerEvent()
        // A change consumed by another detector ends this gesture with no further onStep calls.
        while (!event.changes.any { it.isConsumed }) {
            val zoom = event.calculateZoom()
            val rotation = event.calculateRotation()
            val pan = event.calculatePan()

            if (!eventsOnly) {
                zoomAccum *= zoom
                rotAccum += rotation
                panAccum += pan
                // Zoom becomes a distance as centroid size times |1 - total zoom|; for example,
                // size 100px with total zoom 1.1 gives 10px, which is compared against touch slop.
                val panDistance = event.calculateCentroidSize(useCurrent = false) * abs(
                    x = 1 - zoomAccum
                )
                // Rotation in degrees becomes arc length at the centroid size as pi * degrees *
                // size / 180, so 10 degrees at 90px gives about 15.7px.
                val rotateDeg = abs(x = Math.PI.toFloat() * rotAccum * event.calculateCentroidSize(useCurrent = false) / 180f)
                val distance = panAccum.getDistance()
                if (panDistance > touchSlop || rotateDeg > touchSlop || distance > touchSlop) {
                    eventsOnly = true
                }
            }

            // The event that crosses the slop is handled here too, since it reads the flag just
            // updated above.
            if (eventsOnly) {
                val centroid = event.calculateCentroid(useCurrent = false)
                // Pan-only or rotation-only events after the slop are neither reported nor
                // consumed, which leaves them to other handlers.
                if (zoom != 1f) {
                    onStep.invoke(centroid, zoom, pan)
                    for (change in event.changes) {
                        if (change.positionChanged()) {
                            change.consume()
                        }
                    }
                }
            }
            // The event in which the last pointer lifts has already been processed above before
            // the loop stops.
            if (!event.changes.any { it.pressed }) break
            event = awaitPointerEvent()
        }

        onEnd.invoke()
    }
}
