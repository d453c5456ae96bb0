package app.feed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

// Pointer input block that forwards a double tap to the callback.
internal class PlayerStateCollector(private val callback: () -> Unit) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(p1: PointerInputScope) {
        // Only double taps reach the callback. This suspends until pointer input is cancelled.
        p1.detectTapGestures(onDoubleTap = { callback() })
    }
}
