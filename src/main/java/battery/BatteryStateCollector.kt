/*
 * Waits for each pointer event on the Initial pass and consumes all of its changes, so descendants
 * see them already consumed. It loops until its scope is cancelled.
 */
package battery

import androidx.compose.ui.input.pointer.AwaitPointerEventScope

// Initial パスで届くポインターイベントをすべて消費し続ける
suspend fun AwaitPointerEventScope.BatteryStateCollector() {
    var event = awaitPointerEvent(pass = androidx.compose.ui.input.pointer.PointerEventPass.Initial)
    while (true) {
        event.changes.forEach { it.consume() }
        event = awaitPointerEvent(pass = androidx.compose.ui.input.pointer.PointerEventPass.Initial)
    }
}
