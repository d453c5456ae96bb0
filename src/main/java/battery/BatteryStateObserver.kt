/*
 * Consumes every pointer change on the Initial pass, before descendant handlers see it, and keeps
 * looping until the coroutine is cancelled.
 */
package battery

import androidx.compose.ui.input.pointer.AwaitPointerEventScope

// Initial パスで届くポインターイベントをすべて消費し続ける
suspend fun AwaitPointerEventScope.BatteryStateObserver() {
    var event = awaitPointerEvent(pass = androidx.compose.ui.input.pointer.PointerEventPass.Initial)
    while (true) {
        event.changes.forEach { it.consume() }
        event = awaitPointerEvent(pass = androidx.compose.ui.input.pointer.PointerEventPass.Initial)
    }
}
