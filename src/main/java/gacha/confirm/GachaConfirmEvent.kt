package gacha.confirm

/** The answer of the gacha draw's confirmation: draw, or don't. */
sealed interface GachaConfirmEvent

/** The draw was confirmed. */
data object ConfirmGachaDraw : GachaConfirmEvent

/** The draw was cancelled. */
data object CancelGachaDraw : GachaConfirmEvent
