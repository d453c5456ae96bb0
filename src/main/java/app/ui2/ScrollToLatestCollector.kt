@file:Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL", "SUPERTYPE_IS_EXTENSION_FUNCTION_TYPE")

package app.ui2

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventType
import app.chat.event.PointerReleasedEvent

/** Reports every released pointer to the event handler. */
class ScrollToLatestCollector(
    private val onScrollRequest: ChatRoomCharacterState
) : suspend AwaitPointerEventScope.() -> Unit {
    override suspend fun invoke(scope: AwaitPointerEventScope) {
        // Never returns. The loop ends only when the pointer-input coroutine is cancelled and
        // awaitPointerEvent throws.
        while (true) {
            val latestEvent = scope.awaitPointerEvent()
            // Press and move events are ignored.
            if (latestEvent.type == PointerEventType.Release) {
                onScrollRequest(PointerReleasedEvent)
            }
        }
    }
}
