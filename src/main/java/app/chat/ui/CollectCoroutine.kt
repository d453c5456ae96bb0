/*
 * Calls callback with target on each tap while enabled is true; the tap position is ignored.
 */
package app.chat.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import app.chat.ChatItem

suspend fun PointerInputScope.collectCallback(
    enabled: Boolean,
    callback: (ChatItem) -> Unit,
    target: ChatItem,
) {
    detectTapGestures(onTap = ConditionalCallback(enabled, callback, target, 0))
}
