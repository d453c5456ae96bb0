/*
 * Follows one multi-touch gesture in the same way as the fling loop, accumulating zoom, rotation
 * and pan until one of them passes touch slop. From then on, every event goes to onStep with its
 * centroid, zoom and pan, and each moved pointer change goes to onItem. The loop consumes nothing
 * itself. It stops when a change is already consumed or no pointer is still pressed, and it has no
 * end callback.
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
import Re.c_2 as StateUpdateCallback
import Re.f_2 as SpringStep
import kotlin.math.abs

internal class SwipeDecayLoop(
    private val onStep: SpringStep,
    private val onItem: StateUpdateCallback,
) {
    suspend fun AwaitPointerEventScope.run() {
        val touchSlop = viewConfiguration.touchSlop
        var zoomAccum = 1f
        var rotAccum = 0f
        var panAccum = Offset.Zero
        // After the slop is crossed this stays true, and the crossing event itself is reported
        // below.
        var active = false

        awaitFirstDown(requireUnconsumed = false)
        var event = awaitPointerEvent()
        while (true) {
            // This is checked before anything is computed, so an already consumed first event ends
            // the loop at once.
            if (event.changes.any { it.isConsumed }) break
            val zoom = event.calculateZoom()
            val rotation = event.calculateRotation()
            val pan = event.calculatePan()

            if (!active) {
                zoomAccum *= zoom
                rotAccum += rotation
                panAccum += pan
                // This is the same slop test as in the fling loop; for example, total zoom 0.9 on
                // a 200px centroid size gives 20px.
                val panDistance = event.calculateCentroidSize(useCurrent = false) * abs(
                    x = 1 - zoomAccum
                )
                val rotateDeg = abs(x = Math.PI.toFloat() * rotAccum * event.calculateCentroidSize(useCurrent = false) / 180f)
                val distance = panAccum.getDistance()
                if (panDistance > touchSlop || rotateDeg > touchSlop || distance > touchSlop) {
                    active = true
                }
            }

            if (active) {
                val centroid = event.calculateCentroid(useCurrent = false)
                // This runs even when zoom is exactly 1, so pure pans and rotations also reach
                // onStep.
                onStep.invoke(centroid, zoom, pan)
                for (change in event.changes) {
                    if (change.positionChanged())
                        // Only pointers that moved in this event are passed, and whether they get
                        // consumed is left to onItem.
                        onItem.invoke(change)
                }
            }
            if (!event.changes.any { it.pressed }) break
            event = awaitPointerEvent()
        }
    }
}
