package gacha

/** What GachaEventListener hands on for a draw's confirmation answer. */
sealed interface MisaTraConfirmation

/** The user confirmed the draw. */
data object MisaTraConfirmed : MisaTraConfirmation

/** The user cancelled the draw. */
data object MisaTraCanceled : MisaTraConfirmation
