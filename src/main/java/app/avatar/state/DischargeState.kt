package app.avatar.state

/** Whether a chat room is discharged, as the room's discharge check (app.chat3) tells the view model. */
sealed interface DischargeState

/** The room's character has no energy left (the room's mode is DISCHARGE). */
data object DischargeOn : DischargeState

/** The room is not discharged. */
data object DischargeOff : DischargeState
