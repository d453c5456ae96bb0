/*
 * Watches an event state and forwards gacha confirm or cancel events to the callback as
 * MisaTraConfirmed or MisaTraCanceled.
 */
package gacha

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import callback.EventCallback
import events.EventOccurred
import events.EventState
import gacha.confirm.CancelGachaDraw
import gacha.confirm.ConfirmGachaDraw
import gacha.confirm.GachaConfirmEvent

@Composable
fun GachaEventListener(
    event: EventState?,
    onEvent: EventCallback,
) {
    // Restarts only when event changes by equality, so an equal event delivered again is not
    // forwarded a second time.
    LaunchedEffect(event) {
        if (event is EventOccurred) {
            val occurred = event.event
            // Only gacha confirmation events are forwarded.
            if (occurred is GachaConfirmEvent) {
                val mapped = when (occurred) {
                    ConfirmGachaDraw -> MisaTraConfirmed
                    CancelGachaDraw -> MisaTraCanceled
                }
                onEvent(mapped)
            }
        }
    }
}
