/*
 * Opens a pointer-event scope and runs BatteryStateCollector, which loops until cancelled.
 */
package battery

import androidx.compose.ui.input.pointer.PointerInputScope

// ポインター入力をすべて消費する
suspend fun PointerInputScope.BatteryStateWatcher() {
    awaitPointerEventScope {
        BatteryStateCollector()
    }
}
