/*
 * Wires a mode-0 SeekDragHandler and a DispatchAction over the job and save flags into a
 * FlingDecayLoop, then passes it with the scope to m0.c_2.d.
 */
package app.feed

import app.loader.FlingDecayLoop
import app.profile.DispatchAction
import kotlinx.coroutines.Job

internal suspend fun PlaybackSyncJob(
    scope: z0.r_2,
    scaleState: androidx.compose.runtime.MutableFloatState,
    offsetX: androidx.compose.runtime.MutableFloatState,
    offsetY: androidx.compose.runtime.MutableFloatState,
    isScrollingFlag: androidx.compose.runtime.MutableState<m0.e_2>,
    scrollJobRef: androidx.compose.runtime.MutableState<Job?>,
    isPendingSaveFlag: androidx.compose.runtime.MutableState<Boolean>,
    saveState: androidx.compose.runtime.MutableState<Boolean>
) {
    // offsetX and offsetY land in the handler's scrollJob and isPendingSave fields, which mode 0
    // reads as the x and y offsets, and isScrollingFlag receives the centroid fraction.
    val dragHandler = SeekDragHandler(scope, scaleState, offsetX, offsetY, isScrollingFlag)
    val dispatchAction = DispatchAction(scrollJobRef, isPendingSaveFlag, saveState)
    val composable = FlingDecayLoop(dragHandler, dispatchAction)
    m0.c_2.d(scope, composable)
}
