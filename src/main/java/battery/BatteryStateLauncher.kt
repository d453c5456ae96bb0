/*
 * Opens a pointer-event scope and runs BatteryStateObserver, which loops until cancelled.
 */
package battery

import androidx.compose.ui.input.pointer.PointerInputScope

// ポインター入力をすべて消費する
suspend fun PointerInputScope.BatteryStateLauncher() {
    awaitPointerEventScope {
        BatteryStateObserver()
    }
}
