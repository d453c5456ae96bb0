package events

import app.events.Action

/** Events of the daily bonus dialog. */
sealed interface DailyBonusModalEvent : Action {

    /** Today's bonus was received; [coinEarned] gems were added. */
    data class BonusReceived(val coinEarned: String) : DailyBonusModalEvent
}
