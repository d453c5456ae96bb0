/*
 * Shows or hides a Material 3 bottom sheet to match the electrics state when run as a suspend
 * function. When the state is visible it first logs a recharge-modal view event for the state's
 * character and chat room, then shows the sheet.
 */
package app.ui2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import app.analytics.event.ViewRechargeEnergyModal
import app.analytics2.TrackingManager
import app.avatar.state.ElectricsBottomSheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class ActionSuspendLambda(
    @JvmField val electricsState: ElectricsBottomSheetState,
    @JvmField val sheetState: SheetState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val state = electricsState
        if (state.visible) {
            val character = state.chatRoomCharacterState
            TrackingManager.track(
                ViewRechargeEnergyModal(character.id.toInt(), character.name, state.chatRoomId),
                null,
            )
            // show() suspends while the sheet animates, but the tracking call above has already
            // run, so the event is logged even if this coroutine is cancelled mid-animation.
            sheetState.show()
        } else {
            sheetState.hide()
        }
    }
}
