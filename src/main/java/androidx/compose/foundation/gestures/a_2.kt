package androidx.compose.foundation.gestures

import androidx.compose.material3.SheetValue
import androidx.compose.ui.Modifier

/** Foundation's anchored-drag calls under their obfuscated names, as app.callbacks' sheet code calls them. */
object a_2 {
    /** The drag of [state] on [modifier] along [orientation] (anchoredDraggable). */
    @JvmStatic
    fun d(modifier: Modifier, state: AnchoredDraggableState<SheetValue>, enabled: Boolean, orientation: Orientation): Modifier =
        modifier.anchoredDraggable(state, orientation, enabled)

    /** Animates [state] to [target] and returns when it gets there (animateTo). */
    @JvmStatic
    suspend fun e(state: AnchoredDraggableState<SheetValue>, target: SheetValue) = state.animateTo(target)
}
