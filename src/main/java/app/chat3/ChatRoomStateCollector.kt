/*
 * Combines the room's filtered character selection with its alerts and hands each combined value
 * to StateChangeCollector.
 */
package app.chat3

import app.selection.SelectionKey
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy

internal object ChatRoomStateCollector {
    suspend fun run(vm: ChatRoomViewModel) {
        // Distinct selection changes, joined with the room alerts
        val selection = SelectionFlow(vm.selectedCharacter, 0)
            .distinctUntilChangedBy(SelectionKey(11))
        val filtered = SelectionFilterFlow(selection, 0)
        // collectLatest cancels unfinished handling of a value once a newer combination arrives.
        combine(filtered, vm.roomAlerts, StateCombiner(3))
            .collectLatest(StateChangeCollector(vm))
    }
}
